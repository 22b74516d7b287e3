// Stands in for WhisperLink's registry of callbacks by service id (not served).
package services;

import java.util.HashMap;
import java.util.Set;

/**
 * Keeps callbacks by service id; register ignores its class argument.
 */
public class ServiceRegistry {
    public final Class<?>[] coreServices;
    private final HashMap<String, model.DeviceCallback> callbacks = new HashMap<>();

    public ServiceRegistry(Class<?>[] coreServices) {
        this.coreServices = coreServices;
    }

    public Set ids() {
        return callbacks.keySet();
    }

    public void register(Class<?> remoteClass, model.DeviceCallback callback) {
        callbacks.put(callback.service.id, callback);
    }

    public void unregister(String id) {
        callbacks.remove(id);
    }
}
