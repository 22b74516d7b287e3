/*
 * Runs one of two jobs chosen by caseIndex, reading its three untyped constructor arguments as the
 * types that job expects. Case 0 records a one-time install event for an application id and stores
 * the send time in shared preferences. Any other index passes a bundle and request to the
 * handler's s and then y, and sends SDK failures to x.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.facebook.login.r_2
import com.facebook.login.y_2
import sdk.SdkException
import sdk.ServiceException

/**
 * Every argument is cast without a check inside run, so a wrong caseIndex or argument type fails
 * with ClassCastException when the task runs, not when it is built.
 */
class DelayedTask(
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val caseIndex: Int
) : Runnable {
    override fun run() {
        if (caseIndex == 0) {
            val context = receiver as Context
            val preferencesName = firstArg as String
            val applicationId = secondArg as String
            val sharedPreferences = context.getSharedPreferences(preferencesName, 0)
            val key = "pingForOnDevice$applicationId"
            // Sends the install event only once per application id
            if (sharedPreferences.getLong(key, 0L) == 0L) {
                RemoteEventSender.sendEvents(
                    RemoteEventSender.EventType.MOBILE_APP_INSTALL,
                    applicationId,
                    emptyList()
                )
                val editor = sharedPreferences.edit()
                editor.putLong(key, System.currentTimeMillis())
                editor.apply()
            }
        } else {
            val handler = receiver as y_2
            val request = firstArg as r_2.d_2
            val extras = secondArg as Bundle
            try {
                handler.s(extras, request)
                handler.y(extras, request)
            } catch (e: ServiceException) {
                val error = e.error
                handler.x(request, error.errorType, error.errorMessage(), error.errorCode.toString())
            } catch (e: SdkException) {
                handler.x(request, null, e.message, null)
            }
        }
    }
}
