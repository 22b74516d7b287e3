// Stands in for WhisperLink's device helpers as its device manager and callback cache name them (not
// served). The local device is the one this app describes.
package util;

import app.remote.Device;

public final class DeviceUtils {
    private static final Device LOCAL = new Device();

    private DeviceUtils() {
    }

    public static Device getLocalDevice() {
        return LOCAL;
    }

    public static boolean isLocalDevice(Device device) {
        return device != null && (device == LOCAL || (device.uuid != null && device.uuid.equals(LOCAL.uuid)));
    }

    public static String describeDevice(Device device) {
        return device == null ? "null" : device.name + " (" + device.uuid + ")";
    }

    public static String describeCallback(model.DeviceCallback callback) {
        return callback == null ? "null" : describeDevice(callback.device) + " " + (callback.service == null ? null : callback.service.id);
    }
}
