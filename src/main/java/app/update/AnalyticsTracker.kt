/*
 * Two static log calls under the tag AnalyticsTracker; JvmStatic lets Java call them as plain
 * static methods.
 */
package app.update

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdValue

/**
 * Ad clicks and ad revenue (paid events), for the ad analytics. Each goes to the platform log;
 * the analytics services behind it are not part of this build.
 */
object AnalyticsTracker {
    @JvmStatic
    fun logAdClick(context: Context?, adUnitId: String?) {
        Log.i("AnalyticsTracker", "ad click: $adUnitId")
    }

    /** adType: 1 banner, 2 interstitial, 5 app-open. */
    @JvmStatic
    fun logPaidEvent(context: Context?, value: AdValue, adUnitId: String?, adType: Int) {
        // valueMicros is the value in millionths of the currency unit, so 1500 micros in USD is
        // 0.0015 dollars.
        Log.i("AnalyticsTracker", "paid event: ${value.valueMicros} ${value.currencyCode} unit=$adUnitId type=$adType")
    }
}
