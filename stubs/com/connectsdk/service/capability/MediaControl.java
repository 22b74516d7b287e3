// Stand-in for ConnectSDK (com.connectsdk, not served here): control of the media playing.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
  /**
   * Unlike ConnectSDK, which also has Idle and Buffering, this stub has only these four states.
   */
  enum PlayStateStatus { Unknown, Playing, Paused, Finished }

  void play(ResponseListener<Object> listener);

  void pause(ResponseListener<Object> listener);

  void stop(ResponseListener<Object> listener);

  void rewind(ResponseListener<Object> listener);

  void fastForward(ResponseListener<Object> listener);

  void seek(long position, ResponseListener<Object> listener);

  void getDuration(DurationListener listener);

  void getPosition(PositionListener listener);

  void getPlayState(PlayStateListener listener);

  interface DurationListener extends ResponseListener<Long> {}

  interface PositionListener extends ResponseListener<Long> {}

  interface PlayStateListener extends ResponseListener<PlayStateStatus> {}
}
