/*
 * Logs a Screen event named after the activity's simple class name.
 */
package analytics

import android.app.Activity
import app.util2.AnalyticsLogger

/** Logs each media screen as it is created, so the event log shows the way through the app. */
object ActivityTracker {
    fun track(activity: Activity) {
        AnalyticsLogger.logEvent("Screen", activity.javaClass.simpleName)
    }
}
