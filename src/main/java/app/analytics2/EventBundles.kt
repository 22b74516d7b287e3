/*
 * Builds the Bundle for a remote event request, holding the event name and app id. For custom app
 * events it also adds a JSON array of the events that pass filtering. It returns null when a
 * custom request has no events left, so a non-null result for that type always carries at least
 * one event.
 */
package app.analytics2

import android.os.Bundle
import com.facebook.appevents.d_2
import com.facebook.internal.p_2
import analytics2.EventFilter
import org.json.JSONArray

class EventBundles {
    companion object {
        /**
         * Builds the bundle for [eventType]. For custom app events, adds the events that pass
         * the checksum and settings checks, or returns null when none are left.
         */
        @JvmStatic
        fun buildEventBundle(
            eventType: RemoteEventSender.EventType,
            applicationId: String,
            appEvents: List<d_2>,
        ): Bundle? {
            val b = Bundle()
            b.putString("event", eventType.eventName)
            b.putString("app_id", applicationId)
            if (RemoteEventSender.EventType.CUSTOM_APP_EVENTS === eventType) {
                val array = JSONArray()
                // The copy is what filterBlockedEvents changes, so the caller's list is not
                // altered.
                val events = appEvents.toMutableList()
                EventFilter.filterBlockedEvents(events)
                val appSettings = p_2.f(applicationId, false)
                // When there are no settings this is false, so events whose d is true are dropped.
                val includeFlaggedEvents = appSettings?.a ?: false
                for (event in events) {
                    // An event with no g_4 always passes; otherwise d_2.a_2.a applied to the
                    // string form of c must equal g_4.
                    val checksumValid =
                        if (event.g_4 == null) true else d_2.a_2.a(
                            event.c.toString()
                        ) == event.g_4
                    // For example, a valid event with d true is kept only when the settings' a is
                    // true.
                    if (checksumValid && (!event.d || includeFlaggedEvents)) {
                        array.put(event.c)
                    }
                }
                if (array.length() == 0) return null
                b.putString("custom_events", array.toString())
            }
            return b
        }
    }
}
