// Stands in for a task of an SDK that is not served (invented name; R8-merged into
// app.callbacks.DispatchRunnable; nothing in the app names it): its runner's runPending, which runs
// nothing here.
package tasks;

public class DeferredTask {
    public static final class Runner {
        public static void runPending(DeferredTask task) {
        }
    }
}
