/*
 * A lazily made process-wide instance keeps subscribers in registration order and posts each event
 * to all of them on the caller's thread.
 */
package events;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one event bus: the cloud view models register for the screens' cancel event, and a
 * finished download is posted here with its local path.
 */
public final class EventBus {
    /**
     * Created on the first getInstance call, which is synchronized so concurrent callers get one
     * instance.
     */
    private static EventBus instance;
    public final List<EventSubscriber> listeners = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void register(EventSubscriber subscriber) {
        // Equal subscribers are kept once, so registering twice still delivers each event once.
        if (!listeners.contains(subscriber)) {
            listeners.add(subscriber);
        }
    }

    // A copy is walked, so a subscriber may unregister while it handles the event
    public void post(Object event) {
        for (EventSubscriber subscriber : new ArrayList<>(listeners)) {
            subscriber.onEvent(event);
        }
    }
}
