// Stands in for WhisperLink's DeviceCallback (not served), the struct the app's RemoteServices calls a
// UserListener: a callback service on a device.
package model;

import app.remote.Device;
import app.remote.Service2;

public class DeviceCallback extends app.remote.UserListener {
    // The registrar store keeps Service2 descriptions, so the service is one.
    public DeviceCallback(Service service, Device device) {
        this.service = (Service2) service;
        this.device = device;
    }

    public DeviceCallback(DeviceCallback other) {
        this(other.service, other.device);
    }
}
