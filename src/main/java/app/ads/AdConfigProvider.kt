/*
 * Keeps one consent state per process. showAd stores the splash request and starts gatherConsent,
 * which asks UMP to update consent. Success is handled by ConsentUpdateCallback; failure is
 * handled here. onConsentCompleted marks the round finished and runs any stored request that
 * onDone will not run.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent round (UMP) and the answer the screens read before they request an ad: ads may be
 * requested only once consent allows it.
 */
class AdConfigProvider private constructor(context: Context) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** A consent form is loading; ConsentFormCallback clears it. */
    @JvmField
    var loading = false

    /** Set once a consent round has ended. */
    private var consentGathered = false

    /** The splash ad request, run once consent is settled (see showAd). */
    private var pendingRequest: Runnable? = null

    /**
     * This asks UMP directly each time, so the answer reflects the latest update.
     */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /** The stored consent comes from a finished round; otherwise it is reset and asked again. */
    fun isConsentValid(): Boolean = consentGathered

    /** Asks for consent; onDone runs only if ads may then be requested. */
    fun gatherConsent(activity: Activity, onDone: Runnable) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity, params, ConsentUpdateCallback(this, activity, onDone)
        ) { error ->
            Log.w("ConsentManager", "consent update failed: ${error.message}")
            // After a failed update the round is still closed, so a waiting splash request is not
            // left hanging.
            onConsentCompleted()
            // Completion runs the request only when ads are not allowed, and onDone runs only when
            // they are. Either way, the request runs exactly once.
            if (canRequestAds()) {
                onDone.run()
            }
        }
    }

    /**
     * The splash moves on only through its ad's callback, so its ad request runs once consent is
     * settled even when no ads may be requested; the request then fails and the splash goes on.
     */
    fun showAd(activity: Activity, request: Runnable) {
        pendingRequest = request
        gatherConsent(activity, request)
    }

    /** Ends a consent round; a pending splash request that consent did not run is run here. */
    fun onConsentCompleted() {
        consentGathered = true
        val request = pendingRequest
        // The field is cleared before running, so a second completion cannot run the same request
        // again.
        pendingRequest = null
        if (request != null && !canRequestAds()) {
            request.run()
        }
    }

    companion object {
        private var instance: AdConfigProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdConfigProvider =
            instance ?: AdConfigProvider(context.applicationContext).also { instance = it }
    }
}
