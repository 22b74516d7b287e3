/*
 * Keeps the registrar's tables in maps keyed by service name, session key or device and service
 * id, with the mutating methods synchronized on the instance. Registered services and running
 * transports share the service name as key, so unregistering a service clears both. Device and
 * description records live in the nested stores, and dispatch hands listener notifications to a
 * named thread.
 */
package app.device;

import app.remote.Device;
import app.remote.Service2;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The local WhisperLink registrar: the services it can launch, those registered or running, their
 * transports, the discovered devices and the service changes not yet announced.
 */
public class RegistrarService {
    public final HashMap<String, ServiceEntry> entries = new HashMap<>();
    public final HashMap<String, Service2> registered = new HashMap<>();
    public final HashMap<String, rn.Transport> running = new HashMap<>();
    public final HashSet<String> starting = new HashSet<>();
    public final HashMap<String, String> callbacks = new HashMap<>();
    public final DescriptionStore descriptionStore = new DescriptionStore();
    public final DeviceRegistry deviceRegistry = new DeviceRegistry();
    public final PendingChanges pendingChanges = new PendingChanges();

    /** The descriptions of the services known on each device. */
    public static class DescriptionStore {
        public final HashMap<String, Service2> byKey = new HashMap<>();

        public synchronized Service2 lookup(Device device, String sid) {
            // The key joins the device uuid and the service id with a slash: uuid "abc" and sid
            // "player" give "abc/player".
            return byKey.get(device.uuid + "/" + sid);
        }
    }

    // Remembers the session a callback connection came in on.
    public synchronized void registerCallback(boolean secure, String sessionKey) {
        if (sessionKey != null) {
            // A null session key is ignored, and a repeated key overwrites its earlier mode.
            callbacks.put(sessionKey, secure ? "secure" : "plain");
        }
    }

    public synchronized void unregisterCallback(String sid) {
        // Only the running map is touched, keyed by the service id.
        running.remove(sid);
    }

    public synchronized void unregisterService(Service2 description) {
        registered.remove(description.name);
        // Both maps use the description's name as the key.
        running.remove(description.name);
    }

    public synchronized rn.Transport getTransport(String sid) {
        // Returns null when no transport runs under sid.
        return running.get(sid);
    }

    public void notifyServiceLost(Explorer explorer, remote.Service service, Device device) {
        // Only logs the loss; no map is changed.
        util.Log2.info("RegistrarService", "service lost: " + service.name + " on " + device.uuid, null);
    }

    // Listeners are told on a thread of their own.
    public void dispatch(Runnable notifier) {
        // The notifier runs asynchronously, so dispatch returns before listeners hear of the
        // change.
        util.ThreadPools.executeNamed(notifier, "RegistrarService_Dispatch");
    }
}
