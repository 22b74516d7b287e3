// Stands in for WhisperLink's registry of channel factories and services (not served).
package registry;

import app.transport.ChannelFactory;
import java.util.HashMap;

public class ServiceRegistry {
    private static ServiceRegistry instance;
    public final HashMap<String, ChannelFactory> services = new HashMap<>();
    public final HashMap<Class<?>, Object> instances = new HashMap<>();

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new explorer.ExplorerRegistry();
        }
        return instance;
    }

    // The factory registered under the channel type; the service does not narrow it here.
    public ChannelFactory findFactory(remote.ServiceDescription service, String type) {
        return services.get(type);
    }

    public boolean has(Class<?> type) {
        return instances.containsKey(type);
    }

    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }
}
