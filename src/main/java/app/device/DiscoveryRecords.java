/*
 * Holds the local device's discovery state. lock guards the exchange cache, Store guards its own
 * service list with its own monitor, and holder gives access to the local device.
 */
package app.device;

import app.remote.ExchangeResult;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The discovery records of the local device: its signature when last announced, the local services to
 * announce, and the records taken from service exchanges.
 */
public class DiscoveryRecords {
    public final Object lock = new Object();
    public final LocalDeviceHolder holder;
    public final Store store = new Store();
    public final HashMap<String, ExchangeResult> cache = new HashMap<>();
    public String signature;

    public DiscoveryRecords(LocalDeviceHolder holder) {
        this.holder = holder;
    }

    /** The local services to announce. */
    public static class Store {
        /**
         * A raw list; snapshot copies it under the store's lock so callers get a stable view.
         */
        public final ArrayList services = new ArrayList();

        public synchronized ArrayList snapshot() {
            return new ArrayList(services);
        }
    }

    // Keeps the exchanged services of the device for the explorer, which may be null.
    public void applyExchange(WhisperCastExplorer explorer, ExchangeResult result) {
        synchronized (lock) {
            // Results without a device are dropped, and a later result for the same uuid replaces
            // the earlier one.
            if (result.device != null) {
                cache.put(result.device.uuid, result);
            }
        }
    }
}
