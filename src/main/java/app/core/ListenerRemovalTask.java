/*
 * Task that, when run, drops one listener from a dispatcher's listener set; removing an absent
 * listener does nothing.
 */
package app.core;

public final class ListenerRemovalTask extends Task {
    public final EventDispatcher target;
    public final Listener listener;

    public ListenerRemovalTask(EventDispatcher eventDispatcher, Listener listener) {
        this.target = eventDispatcher;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.target.listeners.remove(this.listener);
    }
}
