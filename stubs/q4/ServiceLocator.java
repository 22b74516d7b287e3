// Stands in for WhisperLink's locator of optional features by type (not served); none is registered here.
package q4;

import java.util.HashMap;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final HashMap<Class<?>, Object> features = new HashMap<>();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized boolean has(Class<?> type) {
        return features.containsKey(type);
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(features.get(type));
    }
}
