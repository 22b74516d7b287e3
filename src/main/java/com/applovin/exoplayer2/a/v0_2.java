/*
 * Wraps three objects, used either as a context, an interstitial ad and a callback for an AdMob
 * paid event, or as arguments forwarded with the received object to a_2.N.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.util.Log;

import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.h_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.SizeFormatter;
import app.update.AnalyticsTracker;

public final class v0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnPaidEventListener {
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The constructor's parameter names describe only the paid-event use; invoke reads the same
     * fields as other types.
     */
    public v0_2(Object context, Object interstitialAd, Object listener) {
        this.c = context;
        this.d = interstitialAd;
        this.e = listener;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Context context = (Context) this.c;
        InterstitialAd interstitialAd = (InterstitialAd) this.d;
        SizeFormatter callback = (SizeFormatter) this.e;
        Log.d("Admob",
                new StringBuilder("OnPaidEvent getInterstitalAds:").append(adValue.getValueMicros())
                .toString());
        // After the debug log of the micros value, the paid event is logged against this context
        // and the ad's unit id, with the fixed argument 2.
        AnalyticsTracker.logPaidEvent(context, adValue, interstitialAd.getAdUnitId(), 2);
        adValue.getValueMicros();
        callback.getClass();
    }

    @Override
    public final void invoke(Object obj) {
        a_2.N((b_2.a_2) this.c, (ad_2) this.d, (h_2) this.e, (b_2) obj);
    }

}
