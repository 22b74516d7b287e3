// Stand-in for ConnectSDK (com.connectsdk, not served here): a found TV with one stand-in service.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import com.connectsdk.service.DeviceService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
  private final String ipAddress;
  private final String friendlyName;
  private final DeviceService service = new DeviceService();
  private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

  public ConnectableDevice(String ipAddress, String friendlyName) {
    this.ipAddress = ipAddress;
    this.friendlyName = friendlyName;
  }

  public String getIpAddress() {
    return ipAddress;
  }

  public String getFriendlyName() {
    return friendlyName;
  }

  /**
   * Gives the friendly name in this stub, unlike ConnectSDK, which reports the model the device
   * described.
   */
  public String getModelName() {
    return friendlyName;
  }

  public String getServiceId() {
    return "StandIn";
  }

  public String getConnectedServiceNames() {
    return getServiceId();
  }

  public void addListener(ConnectableDeviceListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  /** Connecting always succeeds: each listener hears onDeviceReady on the main thread. */
  public void connect() {
    new Handler(Looper.getMainLooper()).post(() -> {
      for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(this);
    });
  }

  /** Each listener hears onDeviceDisconnected on the main thread. */
  public void disconnect() {
    new Handler(Looper.getMainLooper()).post(() -> {
      for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
    });
  }

  /** The one service answers every capability it has (MediaPlayer, MediaControl, VolumeControl). */
  public <T> T getCapability(Class<T> controllerClass) {
    return controllerClass.isInstance(service) ? controllerClass.cast(service) : null;
  }
}
