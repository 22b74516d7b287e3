/*
 * Turns process foreground and background transitions into launch status events. A listener
 * registered on ProcessStateTracker queues a ForegroundStartTask or a BackgroundStartTask. Those
 * tasks call recordLaunch, which stores the first-run time once and dispatches a StatusCode to
 * this dispatcher's listeners. The stored first-run time is loaded asynchronously during
 * construction.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LaunchTracker extends EventDispatcher<StatusCode> {
    public AtomicLong counter = new AtomicLong(0L);
    public AtomicBoolean firstRun = new AtomicBoolean(true);
    public Listener<StateChange> listener;
    /**
     * Long.MIN_VALUE marks that no first-run time has been stored yet.
     */
    public long initialRunTime;

    public LaunchTracker(
            ProcessStateTracker stateTracker
    ) {
        super();
        new AtomicLong(0L);
        this.listener = new Listener() {
            @Override
            public final void onEvent(Object event) {
                StateChange change = (StateChange)event;
                // UNKNOWN matches neither case, so no task is queued for it.
                switch(change.currentState) {
                    case FOREGROUND: {
                        LaunchTracker.this.runAsync(new ForegroundStartTask(LaunchTracker.this));
                        break;
                    }
                    case BACKGROUND: {
                        LaunchTracker.this.runAsync(new BackgroundStartTask(LaunchTracker.this));
                        break;
                    }
                }
            }
        };
        new ArrayList<>();
        stateTracker.addListener(this.listener);
        // The load runs on this dispatcher's asynchronous runner. recordLaunch reads the field it
        // writes.
        this.runAsync(new Task() {
            @Override
            public final void run() throws Exception {
                LaunchTracker.this.initialRunTime = PreferenceStore.readLong(
                        "initial_run_time", Long.MIN_VALUE);
            }
        });
    }

    public static void recordLaunch(
            LaunchTracker instanceHandle,
            int buffer,
            int status,
            boolean flag1
    ) {
        long now = System.currentTimeMillis();
        // Only the first recorded launch writes the time, both in memory and in PreferenceStore,
        // so later launches keep the original value.
        if(instanceHandle.initialRunTime == Long.MIN_VALUE) {
            instanceHandle.initialRunTime = now;
            PreferenceStore.putLong("initial_run_time", now);
        }

        if(buffer == 0) {
            throw null;
        }

        // status is 1 when the call comes from ForegroundStartTask and 2 when it comes from
        // BackgroundStartTask.
        instanceHandle.dispatch(new StatusCode(status));
    }
}
