/*
 * Single-method callback through which dispatchers deliver events of type T to subscribers.
 */
package app.core;

public interface Listener<T> {
    void onEvent(T event);
}
