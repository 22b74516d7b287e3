/*
 * A Runnable that carries a case number c and two untyped arguments, d and e, and casts them
 * according to c when run. Case 0 and case 4 forward to static helpers, and case 2 completes a
 * request batch. Case 3 reports a LevelPlay native ad load failure to its listener. Any other
 * value, including 1, runs a Stage on a Host.
 */
package com.applovin.exoplayer2.b

import android.util.Pair
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import engine.Host
import sdkcore.ApiRequest
import sdkcore.ApiResponse
import sdkcore.RequestBatch
import stages.Stage

class h0_2(
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Runnable {

    // Runs the body selected by c.
    override fun run() {
        when (c) {
            0 -> g_2.a_2.g(d as g_2.a_2?, e as String?)
            2 -> {
                val callbacks = d as ArrayList<Pair<*, *>>
                val requests = e as RequestBatch
                // Each request callback gets its own response before any batch callback runs, so
                // batch listeners see all requests completed.
                for (pair in callbacks) {
                    val callback = pair.first as ApiRequest.Callback
                    val response = pair.second
                    callback.onCompleted(response as ApiResponse)
                }
                for (batchCallback in requests.callbacks) {
                    batchCallback.onBatchCompleted(requests)
                }
            }
            3 -> {
                val nativeAd = d as LevelPlayNativeAd
                val error = e as IronSourceError?
                val listener = nativeAd.c
                // When the ad has no listener, the failure is dropped.
                if (listener != null) {
                    listener.onAdLoadFailed(nativeAd, error)
                }
            }
            4 -> BiddingBaseManager.b(d as BiddingBaseManager?, e as String?)
            else -> Stage.run(d as Host?, e as Stage?)
        }
    }
}
