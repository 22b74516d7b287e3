// Stands in for androidx concurrent-futures' callback-to-future completer (not in the build; its fields
// have no public name): the future and tag that the R8-merged Deferred.asListenableFuture in
// androidx.navigation.AppHelpers sets. Nothing completes through it here.
package concurrent;

public final class Completer<T> {
    public ResolvableFuture<T> future;
    public Object tag;
}
