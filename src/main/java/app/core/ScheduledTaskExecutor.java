/*
 * Serial executor built without a config and with the flag set; submit only delegates.
 */
package app.core;

import java.util.concurrent.Future;

public class ScheduledTaskExecutor extends SerialExecutor {
    public ScheduledTaskExecutor() {
        super(null, true);
    }

    @Override
    public final Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }
}
