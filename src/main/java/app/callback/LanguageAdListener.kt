/*
 * Shows a loaded native ad on the language screen. Each load inflates a fresh ad view from
 * layout_native_lang and swaps it in for whatever the activity's ad container held. Clearing the
 * ad empties that container.
 */
package app.callback

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.LanguageActivity
import app.ads.AdManager
import app.ads.NativeAdCallback

class LanguageAdListener(
    private val activity: LanguageActivity
) : NativeAdCallback() {
    override fun onAdLoaded(nativeAd: NativeAd) {
        val adView = LayoutInflater.from(activity).inflate(R.layout.layout_native_lang, null) as NativeAdView
        activity.binding.frAds.run {
            removeAllViews()
            addView(adView)
        }
        // The ad content is filled in after the view is already inside the container.
        AdManager.getInstance().populateNativeAdView(nativeAd, adView)
    }

    override fun onAdCleared() {
        activity.binding.frAds.removeAllViews()
    }
}
