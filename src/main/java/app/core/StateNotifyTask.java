/*
 * Delivers one StateChange to one listener on the asynchronous runner. ProcessStateTracker uses it
 * to replay the current state to each newly added listener.
 */
package app.core;

public final class StateNotifyTask extends Task {
    public final Listener<StateChange> listener;
    public final StateChange change;

    public StateNotifyTask(
            Listener<StateChange> listener,
            StateChange state
    ) {
        super();
        this.listener = listener;
        this.change = state;
    }

    @Override  // app.core.Task
    public final void run() throws Exception {
        this.listener.onEvent(this.change);
    }
}
