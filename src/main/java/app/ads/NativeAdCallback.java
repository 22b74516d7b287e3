/*
 * loadNativeAd calls onAdLoaded or onAdFailed. Premium users get onAdFailed without a request
 * being made.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a screen hears from a native ad load: the ad to put in its slot, or a failure after which
 * the slot is cleared. Each does nothing unless the screen overrides it.
 */
public class NativeAdCallback {
    public void onAdLoaded(NativeAd nativeAd) { }

    public void onAdFailed() { }

    /** The slot's ad was taken away. */
    public void onAdCleared() { }
}
