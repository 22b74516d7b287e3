/*
 * Runs one of several tasks chosen by kind. The kind-2 branch takes an application id and collects
 * device details into a JSON array. It sends them with a session id in a request to the
 * app_indexing_session endpoint and stores whether indexing is enabled. When indexing is enabled,
 * an indexing timer task goes to the SDK executor; otherwise the session id is dropped, so the
 * next check creates a new one. When it completes normally, the branch clears
 * IndexingManager.isCheckingSession.
 */
package app.callbacks

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.appsflyer.internal.AFc1iSDK
import core.Controller
import core.ControllerTasks
import indexing.IndexingManager
import indexing.IndexingTimerTask
import indexing.ViewIndexer
import org.json.JSONArray
import scheduling.ScheduledAction
import sdk.ApiRequest
import sdk.SdkContext
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.RejectedExecutionException

class SwitchRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {

        when (kind) {
            0 -> {
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 -> AFc1iSDK.c(target as AFc1iSDK)
            2 -> {
                val applicationId = target as String

                val appIndexingSettingsParams = Bundle()
                val context: Context = SdkContext.getApplicationContext()
                val attributionIdentifiers = com.facebook.internal.a_2.a_3.a(context)
                // The array is positional: model, the identifiers value or an empty string, a
                // fixed 0, an emulator flag of 1 or 0, then the locale as language_country, such
                // as en_US.
                val deviceAttributes = JSONArray()
                deviceAttributes.put(Build.MODEL ?: "")
                if (attributionIdentifiers?.a() != null) {
                    deviceAttributes.put(attributionIdentifiers.a())
                } else {
                    deviceAttributes.put("")
                }
                deviceAttributes.put("0")
                // Detects common emulator builds from the fingerprint, model, manufacturer, brand,
                // device and product strings. Because && binds tighter than ||, brand and device
                // must both start with generic to count.
                if (Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                    "google_sdk" == Build.PRODUCT
                ) {
                    deviceAttributes.put("1")
                } else {
                    deviceAttributes.put("0")
                }
                // Any exception or null from the configuration falls back to Locale.getDefault(),
                // so the locale used below is never null.
                var locale: Locale? = null
                try {
                    locale = SdkContext.getApplicationContext().resources.configuration.locale
                } catch (exception: Exception) {
                }
                if (locale == null) {
                    locale = Locale.getDefault()
                }
                deviceAttributes.put(locale.language + "_" + locale.country)
                val extinfoParameter = deviceAttributes.toString()
                // The session id is created once and reused across checks until indexing is
                // reported as disabled.
                if (IndexingManager.deviceSessionId == null) {
                    IndexingManager.deviceSessionId = UUID.randomUUID().toString()
                }
                appIndexingSettingsParams.putString(
                    "device_session_id",
                    IndexingManager.deviceSessionId as String
                )
                appIndexingSettingsParams.putString("extinfo", extinfoParameter)
                val publishAndIndexRequest = ApiRequest.newRequest(String.format(
                    Locale.US,
                    "%s/app_indexing_session",
                    applicationId
                ), appIndexingSettingsParams, null)
                val response = publishAndIndexRequest.executeAndWait().jsonObject
                // A missing JSON body, or one without the flag, counts as disabled.
                val appIndexingEnabled = response != null && response.optBoolean(
                    "is_app_indexing_enabled",
                    false
                )

                IndexingManager.appIndexingEnabled.set(appIndexingEnabled)
                if (!IndexingManager.appIndexingEnabled.get()) {
                    IndexingManager.deviceSessionId = null
                } else {
                    val indexer = IndexingManager.indexer
                    if (indexer != null) {
                        val appIndexingParams = IndexingTimerTask(indexer)
                        try {
                            // A RejectedExecutionException is logged and the indexing job is
                            // skipped; the session flag below is still cleared.
                            SdkContext.getExecutor().execute(
                                com.applovin.exoplayer2.d.d0_2(2, indexer, appIndexingParams)
                            )
                        } catch (e: RejectedExecutionException) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    }
                }
                IndexingManager.isCheckingSession = false
            }
            4 -> ControllerTasks.execute(target as Controller)
            5 -> com.vungle.ads.`b_2$b`.f(target as com.vungle.ads.b_2)
            else -> ScheduledAction.execute(target as ScheduledAction)
        }
    }
}
