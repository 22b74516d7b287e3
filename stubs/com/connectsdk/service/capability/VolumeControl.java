// Stand-in for ConnectSDK (com.connectsdk, not served here): the TV's volume and mute.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface VolumeControl {
  void volumeUp(ResponseListener<Object> listener);

  void volumeDown(ResponseListener<Object> listener);

  void setMute(boolean isMute, ResponseListener<Object> listener);

  void getMute(MuteListener listener);

  void getVolume(VolumeListener listener);

  interface MuteListener extends ResponseListener<Boolean> {}

  /** The volume from 0 to 1. */
  interface VolumeListener extends ResponseListener<Float> {}
}
