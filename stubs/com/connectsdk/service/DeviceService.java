// Stand-in for ConnectSDK (com.connectsdk, not served here): a plain stand-in TV's one service.
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plays what it is given as a TV would: it fetches the URL and answers success only if that
 * worked. It keeps play state, position (running while playing), duration, volume and mute.
 * Answers come on the main thread, as ConnectSDK's do.
 */
public class DeviceService implements MediaPlayer, MediaControl, VolumeControl {
  /** Length the stand-in TV gives every media it plays. */
  static final long DURATION_MS = 60_000;
  static final long SKIP_MS = 10_000;

  private final Handler main = new Handler(Looper.getMainLooper());
  private PlayStateStatus playState = PlayStateStatus.Unknown;
  private long duration;
  private long position;
  private long playingSince;
  private int volume = 50;
  private boolean mute;
  private volatile String fetchedUrl;
  private volatile long fetchedBytes;

  public enum PairingType {}

  @Override
  public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
    // shouldLoop is ignored here, so the media never loops; ConnectSDK's services send the URL to
    // the TV instead of fetching it themselves.
    new Thread(() -> {
      ServiceCommandError error = fetch(mediaInfo.getUrl());
      main.post(() -> {
        if (error != null) {
          if (listener != null) listener.onError(error);
          return;
        }
        synchronized (this) {
          duration = DURATION_MS;
          position = 0;
          playingSince = SystemClock.uptimeMillis();
          playState = PlayStateStatus.Playing;
        }
        if (listener != null) listener.onSuccess(new MediaLaunchObject(new LaunchSession(), this));
      });
    }).start();
  }

  @Override
  public void playMedia(String url, String mimeType, String title, String description,
      String iconSrc, boolean shouldLoop, LaunchListener listener) {
    // iconSrc is dropped here, unlike ConnectSDK, which passes it on as the media's icon.
    playMedia(new MediaInfo.Builder(url, mimeType).setTitle(title).setDescription(description)
        .build(), shouldLoop, listener);
  }

  /** The URL this TV fetched last and the bytes it read from it, as a test would look at a TV. */
  public String getFetchedUrl() {
    return fetchedUrl;
  }

  public long getFetchedBytes() {
    return fetchedBytes;
  }

  /** GETs the whole URL; null when the answer was 2xx and the body read to its end. */
  private ServiceCommandError fetch(String url) {
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        int code = connection.getResponseCode();
        if (code / 100 != 2) return new ServiceCommandError("HTTP " + code + " for " + url);
        try (InputStream in = connection.getInputStream()) {
          byte[] buffer = new byte[8192];
          long bytes = 0;
          for (int n; (n = in.read(buffer)) != -1; ) bytes += n;
          fetchedBytes = bytes;
          fetchedUrl = url;
        }
        return null;
      } finally {
        connection.disconnect();
      }
    } catch (Exception e) {
      return new ServiceCommandError("Cannot fetch " + url + ": " + e);
    }
  }

  @Override
  public void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener) {
    synchronized (this) {
      position = 0;
      duration = 0;
      playState = PlayStateStatus.Unknown;
    }
    answer(listener, null);
  }

  /** Position now: it runs while playing and stops at the end, which finishes the media. */
  private synchronized long position() {
    // Position is counted here rather than asked of a TV: playing from 5,000 ms for 3,000 ms gives
    // 8,000, capped at the duration.
    if (playState == PlayStateStatus.Playing) {
      long now = SystemClock.uptimeMillis();
      position = Math.min(duration, position + now - playingSince);
      playingSince = now;
      if (position >= duration) playState = PlayStateStatus.Finished;
    }
    return position;
  }

  private synchronized void moveTo(long ms) {
    position();
    position = Math.max(0, Math.min(duration, ms));
  }

  @Override
  public void play(ResponseListener<Object> listener) {
    synchronized (this) {
      position();
      playingSince = SystemClock.uptimeMillis();
      playState = PlayStateStatus.Playing;
    }
    answer(listener, null);
  }

  @Override
  public void pause(ResponseListener<Object> listener) {
    synchronized (this) {
      position();
      playState = PlayStateStatus.Paused;
    }
    answer(listener, null);
  }

  @Override
  public void stop(ResponseListener<Object> listener) {
    synchronized (this) {
      position = 0;
      playState = PlayStateStatus.Finished;
    }
    answer(listener, null);
  }

  @Override
  public void rewind(ResponseListener<Object> listener) {
    moveTo(position() - SKIP_MS);
    answer(listener, null);
  }

  @Override
  public void fastForward(ResponseListener<Object> listener) {
    moveTo(position() + SKIP_MS);
    answer(listener, null);
  }

  @Override
  public void seek(long position, ResponseListener<Object> listener) {
    moveTo(position);
    answer(listener, null);
  }

  @Override
  public void getDuration(DurationListener listener) {
    answer(listener, duration);
  }

  @Override
  public void getPosition(PositionListener listener) {
    answer(listener, position());
  }

  @Override
  public void getPlayState(PlayStateListener listener) {
    position();
    answer(listener, playState);
  }

  @Override
  public void volumeUp(ResponseListener<Object> listener) {
    synchronized (this) {
      volume = Math.min(100, volume + 1);
    }
    answer(listener, null);
  }

  @Override
  public void volumeDown(ResponseListener<Object> listener) {
    synchronized (this) {
      volume = Math.max(0, volume - 1);
    }
    answer(listener, null);
  }

  @Override
  public void setMute(boolean isMute, ResponseListener<Object> listener) {
    mute = isMute;
    answer(listener, null);
  }

  @Override
  public void getMute(MuteListener listener) {
    answer(listener, mute);
  }

  @Override
  public void getVolume(VolumeListener listener) {
    // Volume is kept from 0 to 100 in steps of 1, so the starting 50 reports 0.5.
    answer(listener, volume / 100f);
  }

  private <T> void answer(ResponseListener<T> listener, T value) {
    // Every command but playMedia answers success here; only a failed fetch ever reaches onError.
    if (listener != null) main.post(() -> listener.onSuccess(value));
  }
}
