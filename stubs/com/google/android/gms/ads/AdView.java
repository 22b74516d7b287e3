// Stand-in for Google Mobile Ads (not served here): a banner view whose load fails at once with
// "no fill", so no banner ever shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener listener) { this.adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public ResponseInfo getResponseInfo() { return null; }
    /**
     * The listener is not kept, so it never hears a paid event, unlike the SDK, which reports one
     * per paid impression.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) { }

    /**
     * No ad network answers: the listener hears "no fill" on the main thread right after, as
     * from the SDK (a screen may set its listener just after loadAd).
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void destroy() { }
}
