/*
 * Passes a Facebook MediaView's video-completion event to the native ad's mediation callback and
 * ignores every other playback, volume and fullscreen event.
 */
package app.ads.facebook;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public final class FacebookMediaViewListener implements MediaViewListener {
	/**
	 * The callback is read from this native ad on each completion, so a callback set after this
	 * listener was created is still used.
	 */
	public final FacebookNativeAd third;

	public FacebookMediaViewListener(FacebookNativeAd third) {
		this.third = third;
	}

	@Override
	public final void onComplete(MediaView view) {
		MediationNativeAdCallback callback = this.third.callback;
		// Completion is not reported while the native ad has no callback.
		if (callback != null) {
			callback.onVideoComplete();
		}
	}

	@Override
	public final void onEnterFullscreen(MediaView view) {
	}

	@Override
	public final void onExitFullscreen(MediaView view) {
	}

	@Override
	public final void onFullscreenBackground(MediaView view) {
	}

	@Override
	public final void onFullscreenForeground(MediaView view) {
	}

	@Override
	public final void onPause(MediaView view) {
	}

	@Override
	public final void onPlay(MediaView view) {
	}

	@Override
	public final void onVolumeChange(MediaView view, float volume) {
	}
}
