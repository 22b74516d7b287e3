/*
 * Shows a native ad in the adContainer of PlayVideoActivity using the full native layout. The
 * container is cleared if the load fails.
 */
package app.callback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import app.ads.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayVideoActivity
import app.ads.NativeAdCallback

class PlayVideoNativeAdListener(val activity: PlayVideoActivity) :
    NativeAdCallback() {
    override fun onAdFailed() {
        activity.binding.adContainer.removeAllViews()
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        // The view is inflated without a parent and is attached by addView below.
        @SuppressLint("InflateParams") val adView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_native, null) as NativeAdView
        // Removing old views first means a second loaded ad replaces the first instead of stacking
        // under it.
        activity.binding.adContainer.removeAllViews()
        activity.binding.adContainer.addView(adView)
        val adManager = AdManager.getInstance()
        adManager.populateNativeAdView(nativeAd, adView)
    }
}
