// Stands in for a job of an SDK that is not served (invented name; R8-merged into
// app.callbacks.DispatchRunnable; nothing in the app names it): process, which does nothing here.
package jobs;

public class QueuedJob {
    public static void process(QueuedJob job) {
    }
}
