// Stands in for Firebase components' Provider (invented name components.ValueProvider, not served).
package components;

public interface ValueProvider<T> {
    T get();
}
