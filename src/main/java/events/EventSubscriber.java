/*
 * onEvent runs on whatever thread called EventBus.post.
 */
package events;

/** Receives every event posted on EventBus; each subscriber picks the types it handles. */
public interface EventSubscriber {
    void onEvent(Object event);
}
