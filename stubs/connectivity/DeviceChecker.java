// Stands in for the device checker of WhisperLink's connectivity verifier (not served): the devices to check,
// the results so far, its queue, thread and state.
package connectivity;

import app.remote.Device;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class DeviceChecker {
    public final util.StateFlag stateFlag = new util.StateFlag();
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public final HashSet devices = new HashSet();
    public final HashMap<String, CheckResult> results = new HashMap<>();
    public final Object callback;
    public Thread thread;

    public DeviceChecker(Object callback) {
        this.callback = callback;
    }

    public static HashSet toDeviceSet(List<Device> devices) {
        return new HashSet(devices);
    }
}
