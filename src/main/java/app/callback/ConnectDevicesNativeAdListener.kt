/*
 * Shows a native ad in the frAds container of ConnectDevicesActivity. The container is cleared if
 * the load fails, and its content is replaced with the small native layout once an ad arrives.
 */
package app.callback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import app.ads.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.ConnectDevicesActivity
import app.ads.NativeAdCallback

class ConnectDevicesNativeAdListener(val activity: ConnectDevicesActivity) :
    NativeAdCallback() {
    override fun onAdFailed() {
        activity.binding.frAds.removeAllViews()
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        // The view is inflated without a parent and is attached by addView below.
        @SuppressLint("InflateParams") val adView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_native_small, null) as NativeAdView
        // The container is cleared first so that repeated loads never stack more than one ad view.
        activity.binding.frAds.removeAllViews()
        activity.binding.frAds.addView(adView)
        val adManager = AdManager.getInstance()
        adManager.populateNativeAdView(nativeAd, adView)
    }
}
