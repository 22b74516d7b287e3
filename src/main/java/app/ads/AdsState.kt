package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** What the screens ask before they show an ad. */
object AdsState {
    /** An interstitial a screen loaded ahead, shown when its button is pressed. */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /** A purchase was made: no ad is requested or shown. */
    @JvmStatic
    fun isPremium(): Boolean = app.billing.AdConfig.getInstance().isCallbackNotified
}
