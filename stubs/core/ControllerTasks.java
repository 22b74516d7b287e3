// Stands in for the tasks an SDK's controller runs from R8-merged runnables of app/callbacks (not served;
// invented name): running one or handing it a message does nothing here.
package core;

public final class ControllerTasks {
    private ControllerTasks() {}

    public static void execute(Controller controller) {
    }

    public static void dispatch(Controller controller, Message message) {
    }
}
