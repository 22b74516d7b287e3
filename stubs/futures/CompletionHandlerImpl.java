// Stands in for androidx concurrent-futures' (not in the build; R8-renamed) completion handler that
// Deferred.asListenableFuture registers on the Deferred, for androidx.navigation.AppHelpers. It passes
// nothing to the completer here.
package futures;

import concurrent.Completer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class CompletionHandlerImpl implements Function1<Throwable, Unit> {
    public CompletionHandlerImpl(Completer<?> completer, Deferred<?> deferred) {
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
