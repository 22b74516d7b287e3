/*
 * Shows a loaded native ad on the main screen. Each load inflates a new small ad view, replaces
 * the ad container's contents with it and then fills it. Clearing the ad empties that container.
 */
package app.callback

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.MainActivity
import app.ads.AdManager
import app.ads.NativeAdCallback

class MainNativeAdCallback(
    private val activity: MainActivity
) : NativeAdCallback() {
    override fun onAdLoaded(nativeAd: NativeAd) {
        // It is inflated without a parent, and addView below attaches it to frAds.
        val adView = LayoutInflater.from(activity).inflate(R.layout.layout_native_small, null) as NativeAdView
        activity.binding.frAds.run {
            removeAllViews()
            addView(adView)
        }
        AdManager.getInstance().populateNativeAdView(nativeAd, adView)
    }

    override fun onAdCleared() {
        activity.binding.frAds.removeAllViews()
    }
}
