/*
 * Wraps two objects, used either as an ad manager and a callback for an AdMob paid event, or as
 * arguments forwarded with the received object to a_2.k.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.applovin.exoplayer2.am_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.AdManager;
import app.ads.SizeFormatter;
import app.update.AnalyticsTracker;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnPaidEventListener {
    public final Object c;
    public final Object d;

    public r_2(Object owner, Object listener) {
        this.c = owner;
        this.d = listener;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdManager adManager = (AdManager) this.c;
        SizeFormatter callback = (SizeFormatter) this.d;
        adManager.getClass();
        Log.d("Admob", "OnPaidEvent splash:" + adValue.getValueMicros());
        // After the debug log of the micros value, the paid event is logged against the manager's
        // application and its interstitial ad unit id, with the fixed argument 2.
        AnalyticsTracker.logPaidEvent(adManager.application, adValue, adManager.interstitialAd.getAdUnitId(), 2);
        adValue.getValueMicros();
        callback.getClass();
    }

    @Override
    public final void invoke(Object obj) {
        a_2.k((b_2.a_2) this.c, (am_2) this.d, (b_2) obj);
    }

}
