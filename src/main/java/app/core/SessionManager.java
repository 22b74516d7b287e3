/*
 * Sets up the session's helper stores and subscribes to a ProcessStateTracker. Every process state
 * change enqueues a SessionStartTask on this manager's queue. The previous and current state names
 * are copied into a map inside the listener.
 */
package app.core;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionManager extends EventDispatcher<RatingDialog> {
    public InstallationIdStore metrics;
    public TimerQueue timers;
    public FrameQueue frames;
    public RatingDialog sessionData;
    public ProcessStateTracker eventSource;
    public AtomicBoolean flushing;
    public Listener stateListener;

    public SessionManager(ProcessStateTracker processStateTracker) {
        this.sessionData = null;
        this.flushing = new AtomicBoolean(false);
        this.stateListener = new Listener() {
            @Override
            public final void onEvent(Object event) {
                StateChange change = (StateChange) event;
                SessionManager.this.enqueue(new SessionStartTask(SessionManager.this));
                HashMap hashMap = new HashMap();
                hashMap.put("previous_state", change.previousState.name());
                hashMap.put("current_state", change.currentState.name());
            }
        };
        this.eventSource = processStateTracker;
        this.metrics = new InstallationIdStore();
        this.timers = new TimerQueue();
        this.frames = new FrameQueue();
        this.sessionData = new RatingDialog();
        // Registration comes last, after all fields are assigned, so a state change delivered
        // right away finds them set.
        this.eventSource.addListener(this.stateListener);
    }
}
