// Stands in for WhisperLink's device helpers as its device manager, discovery manager and callback cache
// name them (not served). The local device is the one this app describes.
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

    public static boolean isLocal(Device device) {
        return isLocalDevice(device);
    }

    public static String describe(Device device) {
        return describeDevice(device);
    }

    // The local service the device manager runs as; none is described here.
    public static model.Service getLocalService() {
        return null;
    }

    // Access level 1: the devices share a user; 0: they do not.
    public static int getAccessLevel(Device device, Device local) {
        return 0;
    }

    // A service is open to any access level.
    public static boolean isAccessible(remote.Service service, int accessLevel) {
        return true;
    }
}
