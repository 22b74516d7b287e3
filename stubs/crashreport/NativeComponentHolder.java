// Stands in for Crashlytics' deferred native-component proxy (invented name
// crashreport.NativeComponentHolder, not served): the component it holds once available.
package crashreport;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
