/*
 * Reports the outcome of a native ad load to owner.f, calling it at most once: with adData when
 * the report says it succeeded, and otherwise with a message string. Nothing is called when
 * owner.f is null.
 */
package app.ads.loader

import com.ironsource.sdk.controller.h_2
import com.ironsource.sdk.controller.n_2
import com.ironsource.sdk.k.c_2
import com.ironsource.sdk.k.f_2

// Forwards the native ad load report to the owner's listener
class NativeAdLoadHandler(val owner: f_2, val adData: c_2)
    : n_2.a_2 {
    override fun onReceive(result: h_2.a_2) {
        val reportData = result.a
        if (reportData == null) {
            owner.f?.a("failed to load native ad: missing report params")
            return
        }
        // A report without a success entry counts as a failure, and a failure without a reason
        // gets the generic message.
        if (reportData.optBoolean("success", false)) {
            owner.f?.a(adData)
        } else {
            val reason = reportData.optString("reason",
                "failed to load native ad: unexpected error")
            owner.f?.a(reason)
        }
    }
}
