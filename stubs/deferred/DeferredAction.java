// Stands in for an SDK's deferred action that an R8-merged runnable of app/callbacks runs (not served;
// invented name; the code does not say which SDK): it does nothing here.
package deferred;

public class DeferredAction {
    public static void execute(DeferredAction action) {
    }
}
