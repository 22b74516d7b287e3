// Stands in for androidx concurrent-futures' (not in the build) future that a completer resolves (a
// class with no public name), with its delegate's setException, for the R8-merged
// Deferred.asListenableFuture in androidx.navigation.AppHelpers. It holds no result here.
package concurrent;

public final class ResolvableFuture<T> {
    public final Delegate<T> delegate = new Delegate<>();

    public ResolvableFuture(Completer<T> completer) {
    }

    public static final class Delegate<T> {
        /**
         * Always false; androidx gives true when it sets the failure.
         */
        public boolean setException(Throwable throwable) {
            return false;
        }
    }
}
