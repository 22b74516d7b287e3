/*
 * A Runnable that carries a case number c and two untyped arguments, d and e, and casts them
 * according to c when run. Case 0 reports an exception through g_2.a_2.d, case 1 runs pending
 * billing queries, and case 2 forwards a native ad click. Any other value goes to
 * BiddingBaseManager.c.
 */
package com.applovin.exoplayer2.b

import billing.BillingClientWrapper
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals

class i0_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Runnable {

    // Runs the body selected by c.
    override fun run() {
        when (c) {
            0 -> g_2.a_2.d(d as g_2.a_2?, e as Exception?)
            1 -> {
                val wrapper = d as BillingClientWrapper
                val queryPurchaseHistoryRunnable = e as Runnable
                // Copying pendingQueries gives runQueries a fixed snapshot, so later changes to
                // the wrapper's list do not affect this run.
                wrapper.runQueries(ArrayList(wrapper.pendingQueries), queryPurchaseHistoryRunnable)
            }
            2 -> {
                val nativeAd = d as LevelPlayNativeAd
                val adInfo = e as AdInfo?
                val listener = nativeAd.c
                // When the ad has no listener, the click is not reported.
                if (listener != null) {
                    listener.onAdClicked(nativeAd, adInfo)
                }
            }
            else -> BiddingBaseManager.c(d as BiddingBaseManager?, e as BiddingSignals?)
        }
    }
}
