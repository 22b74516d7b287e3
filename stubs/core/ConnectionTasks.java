// Stands in for the task an SDK's connection runs from an R8-merged runnable of app/callbacks (not served;
// invented name): it does nothing here.
package core;

public final class ConnectionTasks {
    private ConnectionTasks() {}

    public static void execute(Connection connection) {
    }
}
