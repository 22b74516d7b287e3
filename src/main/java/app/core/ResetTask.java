/*
 * Task that, when run, queues a further SessionReset on the same SessionManager. The reset
 * therefore happens in a later task on the manager's asynchronous runner rather than inside this
 * one.
 */
package app.core;

import java.util.Collections;

public final class ResetTask extends Task {
    public final SessionManager owner;

    public ResetTask(
            SessionManager sessionManager
    ) {
        super();
        this.owner = sessionManager;
    }

    @Override
    public final void run() throws Exception {
        Collections.emptyMap();
        SessionManager sessionManager = this.owner;
        sessionManager.getClass();
        sessionManager.runAsync(new SessionReset(sessionManager));
    }
}
