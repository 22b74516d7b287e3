// Stands in for androidx concurrent-futures' (not in the build; R8-renamed) resolver class, whose class
// object tags a new completer in the R8-merged Deferred.asListenableFuture of androidx.navigation.AppHelpers.
package futures;

public final class CompleterTag {
}
