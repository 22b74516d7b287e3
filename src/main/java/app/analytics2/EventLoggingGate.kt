/*
 * Holds three standard event names and a gate for remote event logging. The gate allows logging
 * only when event usage is not limited, f0_2.w() returns false, and the remote event service can
 * be found.
 */
package app.analytics2

import com.facebook.internal.f0_2
import sdk.SdkContext

class EventLoggingGate {
    companion object {
        @JvmField
        val standardEventNames: Set<String> = setOf(
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
        )

        /** True when neither check blocks logging and the remote event service is available. */
        @JvmStatic
        val shouldLogEvents: Boolean
            get() {
                // The empty branches make either of the first two checks return false. The service
                // lookup runs only once and is cached in serviceAvailable, and later reads reuse
                // that result even when it is false.
                if (SdkContext.isEventUsageLimited(SdkContext.getApplicationContext())) {
                } else if (f0_2.w()) {
                } else if ((if (RemoteEventSender.serviceAvailable == null) {
                        RemoteEventSender.serviceAvailable =
                            RemoteEventSender.findService(SdkContext.getApplicationContext()) != null
                        RemoteEventSender.serviceAvailable
                    } else RemoteEventSender.serviceAvailable) == true
                ) return true
                return false
            }
    }
}
