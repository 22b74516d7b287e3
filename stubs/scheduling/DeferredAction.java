// Stands in for Google datatransport's (not served; invented name) deferred scheduling step that
// androidx.activity.b_2's default kind runs: it does nothing here.
package scheduling;

public class DeferredAction {
    public static class Dispatch {
        public static void run(DeferredAction action) {
        }
    }
}
