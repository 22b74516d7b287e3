/*
 * Task that asks a SessionManager's metrics to refresh. Telemetry queues it ahead of ResetTask.
 */
package app.core;

public final class RefreshTask extends Task {
    public final SessionManager owner;

    public RefreshTask(
            SessionManager sessionManager
    ) {
        super();
        this.owner = sessionManager;
    }

    @Override  // app.core.Task
    public final void run() throws Exception {
        this.owner.metrics.refresh();
    }
}
