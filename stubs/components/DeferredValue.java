// Stands in for Firebase components' Deferred (invented name components.DeferredValue, not served):
// the handler told when a deferred component becomes available.
package components;

public interface DeferredValue<T> {
    interface Handler<T> {
        void onAvailable(ValueProvider<T> provider);
    }
}
