// Stands in for WhisperLink's device and service helpers as its router and transport manager name them
// (not served), with only the members they call.
package j5;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    // True when the flag's bits are set in the mask.
    public static boolean isFlagSet(int mask, thrift.TEnum flag) {
        return (mask & flag.getValue()) != 0;
    }

    public static app.remote.Device getLocalDevice() {
        return util.DeviceUtils.getLocalDevice();
    }

    // A fresh copy of the local device's identity.
    public static app.remote.Device createLocalDevice() {
        app.remote.Device local = getLocalDevice();
        app.remote.Device copy = new app.remote.Device();
        copy.uuid = local.uuid;
        copy.name = local.name;
        return copy;
    }

    // No device is discovered here, so none is found.
    public static app.remote.Device findDevice(String uuid) {
        return null;
    }

    // WhisperLink is not served here, so no description comes back.
    public static app.remote.Service2 lookupService(app.remote.DescriptionLookupRequest request) {
        return null;
    }

    // Callback services have ids that start with "cb_".
    public static boolean isCallback(app.remote.Service2 description) {
        return description.name != null && description.name.startsWith("cb_");
    }

    // System services have ids that start with "amzn.".
    public static boolean isSystemServiceId(String sid) {
        return sid != null && sid.startsWith("amzn.");
    }
}
