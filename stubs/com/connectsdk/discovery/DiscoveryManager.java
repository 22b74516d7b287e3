// Stand-in for ConnectSDK (com.connectsdk, not served here): finds the stand-in TVs.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.connectsdk.device.ConnectableDevice;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Discovery announces the TVs that the system property {@code connectsdk.tvs} names
 * (comma-separated; default one, "Stand-in TV") to its listeners, on the main thread.
 */
public class DiscoveryManager {
  public static final String TVS_PROPERTY = "connectsdk.tvs";

  public enum PairingLevel { ON }

  private static DiscoveryManager instance;

  private final Map<String, ConnectableDevice> compatibleDevices = new LinkedHashMap<>();
  private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();

  /** Like ConnectSDK, each init makes a new manager, and getInstance needs one. */
  public static synchronized void init(Context context) {
    instance = new DiscoveryManager();
  }

  public static synchronized DiscoveryManager getInstance() {
    if (instance == null) {
      throw new Error("Call DiscoveryManager.init(Context) first");
    }
    return instance;
  }

  /**
   * Registers nothing in this stub, unlike ConnectSDK, which registers its built-in service and
   * discovery types here.
   */
  public void registerDefaultDeviceTypes() {}

  /**
   * The level is ignored in this stub, while ConnectSDK keeps it for later pairing.
   */
  public void setPairingLevel(PairingLevel pairingLevel) {}

  public void addListener(DiscoveryManagerListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  public void removeListener(DiscoveryManagerListener listener) {
    listeners.remove(listener);
  }

  public void start() {
    new Handler(Looper.getMainLooper()).post(() -> {
      String address = InetAddress.getLoopbackAddress().getHostAddress();
      for (String name : System.getProperty(TVS_PROPERTY, "Stand-in TV").split(",")) {
        if (name.trim().isEmpty() || compatibleDevices.containsKey(name.trim())) continue;
        ConnectableDevice device = new ConnectableDevice(address, name.trim());
        compatibleDevices.put(name.trim(), device);
        for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
      }
    });
  }

  public Map<String, ConnectableDevice> getCompatibleDevices() {
    return compatibleDevices;
  }
}
