/*
 * Adapts a Facebook Audience Network banner to Google's mediation banner contract by turning
 * Facebook's AdListener events into mediation callbacks. A successful load hands this object to
 * loadCallback.onSuccess, which returns the banner callback. Later click and impression events are
 * reported through that callback, and a Facebook error is reported through loadCallback.onFailure
 * instead. getView gives the mediation layer the container field.
 */
package app.ads.facebook;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class FacebookBannerAd implements MediationBannerAd, AdListener {
	/**
	 * Null until onAdLoaded stores what onSuccess returns, so clicks or impressions that arrive
	 * earlier are not reported.
	 */
	public MediationBannerAdCallback bannerCallback;
	public FrameLayout container;
	public AdView adView;
	public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;

	@Override
	@NonNull
	public final View getView() {
		return container;
	}

	@Override
	public final void onAdClicked(Ad ad) {
		// One Facebook click is reported as three events, in this order: a click, the ad opening,
		// then the user leaving the app.
		if (bannerCallback != null) {
			bannerCallback.reportAdClicked();
			bannerCallback.onAdOpened();
			bannerCallback.onAdLeftApplication();
		}
	}

	@Override
	public final void onAdLoaded(Ad ad) {
		bannerCallback = loadCallback.onSuccess(this);
	}

	@Override
	public final void onError(Ad ad, AdError facebookError) {
		// The Facebook error is converted to Google's AdError so that the logged message and the
		// failure report carry the same converted error.
		com.google.android.gms.ads.AdError error = FacebookMediationAdapter.getAdError(facebookError);
		Log.w(FacebookMediationAdapter.TAG, error.getMessage());
		loadCallback.onFailure(error);
	}

	@Override
	public final void onLoggingImpression(Ad ad) {
		if (bannerCallback != null) {
			bannerCallback.reportAdImpression();
		}
	}

	public FacebookBannerAd(MediationBannerAdConfiguration configuration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
		loadCallback = callback;
	}
}
