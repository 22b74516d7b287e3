/*
 * Base dispatcher: a chained executor on the provider settings that keeps a listener set and fans
 * events out to it. Adding a listener and walking the set both run as tasks submitted to this
 * executor rather than on the caller's thread.
 */
package app.core;

import java.util.HashSet;

public class EventDispatcher<T> extends ChainedExecutor {
    public HashSet listeners = null;

    public EventDispatcher() {
        super(ExecutorFactory.create(ExecutorFactory.ExecutorType.PROVIDER));
        this.listeners = new HashSet<>();
    }

    public void addListener(Listener<T> listener) {
        // Null listeners are dropped; a repeated listener is kept once because the set ignores
        // duplicates.
        if (listener != null) {
            submit(new Task() {
                @Override
                public final void execute() {
                    EventDispatcher.this.listeners.add(listener);
                }
            });
        }
    }

    public final void dispatch(T event) {
        submit(new Task() {
            @Override
            public final void execute() {
                // each listener is notified in its own task
                for (Listener<T> listener : (HashSet<Listener<T>>) EventDispatcher.this.listeners) {
                    EventDispatcher.this.submit(new Task() {
                        @Override
                        public final void execute() {
                            listener.onEvent(event);
                        }
                    });
                }
            }
        });
    }
}
