/*
 * Keeps network devices keyed by uuid and, for each uuid, a list of its services. The service
 * methods are synchronized on the registry, and getServices returns a copy so callers can iterate
 * it without holding the lock.
 */
package app.device;

import app.remote.Device;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The discovered devices by uuid, each a RegistryEntry, and the services found on each.
 */
public class DeviceRegistry {
    /**
     * Raw map whose values are RegistryEntry objects, which deviceFromEntry casts back.
     */
    public final HashMap devices = new HashMap();
    public final HashMap<String, List<remote.Service>> services = new HashMap<>();

    public Device deviceFromEntry(Map.Entry entry) {
        return ((RegistryEntry) entry.getValue()).device;
    }

    public synchronized List<remote.Service> getServices(String uuid) {
        List<remote.Service> found = services.get(uuid);
        // Returns null, not an empty list, for an unknown uuid.
        return found == null ? null : new ArrayList<>(found);
    }

    // A service of the same name replaces the one held.
    public synchronized void addService(remote.Service service, Device device) {
        List<remote.Service> list = services.get(device.uuid);
        if (list == null) {
            list = new ArrayList<>();
            services.put(device.uuid, list);
        }
        // Removing by name before adding keeps at most one service per name: adding a second
        // "cast" service leaves a single entry, the new one, at the end.
        removeService(device.uuid, service.name);
        list.add(service);
    }

    public synchronized boolean removeService(String uuid, String name) {
        List<remote.Service> list = services.get(uuid);
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            // Services with a null name never match, so none of them is ever removed by name.
            if (list.get(i).name != null && list.get(i).name.equals(name)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }
}
