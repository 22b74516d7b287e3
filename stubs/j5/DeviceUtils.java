// Stands in for WhisperLink's device and service helpers (not served), with only the members its router and
// transport manager call.
package j5;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    // True when the flag's bits are set in the mask.
    public static boolean isFlagSet(int mask, thrift.TEnum flag) {
        return (mask & flag.getValue()) != 0;
    }
}
