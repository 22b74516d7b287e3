/*
 * A Runnable carrying one found service, its device and the id of the explorer that found it;
 * running it writes one log line.
 */
package app.device;

import app.remote.Device;

/**
 * Tells the registrar's listeners that a device offers a service, found by an explorer.
 */
public final class ServiceAddedNotifier implements Runnable {
    public final Device device;
    public final remote.Service service;
    public final String explorerId;

    public ServiceAddedNotifier(Device device, remote.Service service, String explorerId) {
        this.device = device;
        this.service = service;
        this.explorerId = explorerId;
    }

    @Override
    public void run() {
        // device and service must be non-null, since their fields are read for the message.
        util.Log2.info("RegistrarService", "service added: " + service.name + " on " + device.uuid + " by " + explorerId, null);
    }
}
