// Stands in for an SDK's scheduled action that an R8-merged runnable of app/callbacks runs (not served;
// invented name; the code does not say which SDK): it does nothing here.
package scheduling;

public class ScheduledAction {
    public static void execute(ScheduledAction action) {
    }
}
