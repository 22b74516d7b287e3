package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * What a screen hears from an interstitial. After the ad (or in place of one) the screen gets
 * onAdClosed, then onNextAction; a failed load gets onAdFailed, then onNextAction. Each does
 * nothing unless the screen overrides it.
 */
public class SizeFormatter {
    /** The ad was closed, or there was none to show. */
    public void onAdClosed() { }

    /** The ad step is over, shown or not: the screen goes on. */
    public void onNextAction() { }

    /** No ad could be loaded. */
    public void onAdFailed() { }

    /** An interstitial is loaded and kept for a later show. */
    public void onAdLoaded(InterstitialAd ad) { }
}
