/*
 * Keeps the local device and the services last announced, with the announced list replaced under
 * lock.
 */
package app.device;

import app.remote.Device;
import java.util.ArrayList;

/**
 * Holds the local device as last announced, and announces the local services.
 */
public class LocalDeviceHolder {
    public final Object lock = new Object();
    public Device localDevice;
    public ArrayList announced = new ArrayList();

    public void announceServices(ArrayList services) {
        synchronized (lock) {
            // A copy is stored, so later changes to the caller's list leave the announced list
            // unchanged.
            announced = new ArrayList(services);
        }
    }
}
