// Stand-in for ConnectSDK (com.connectsdk, not served here): the capability that plays media.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Unlike ConnectSDK's MediaPlayer, this stub declares only playing and closing media, without
 * displayImage.
 */
public interface MediaPlayer {
  void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

  @Deprecated
  void playMedia(String url, String mimeType, String title, String description, String iconSrc,
      boolean shouldLoop, LaunchListener listener);

  void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener);

  interface LaunchListener extends ResponseListener<MediaLaunchObject> {}

  class MediaLaunchObject {
    public LaunchSession launchSession;
    public MediaControl mediaControl;

    public MediaLaunchObject(LaunchSession launchSession, MediaControl mediaControl) {
      this.launchSession = launchSession;
      this.mediaControl = mediaControl;
    }
  }
}
