/*
 * Sends a named event to the shared AnalyticsClient as one string, eventName and params joined by
 * two underscores, and creates the client on first use.
 */
package app.util2;

import android.util.Log;

import app.core.AnalyticsClient;

import java.util.Collections;

public final class AnalyticsLogger {

    public static void logEvent(String eventName, String params) {
        Log.d(AnalyticsLogger.class.getSimpleName(), "Log Event Flurry - " + eventName + "__" + params);
        String event = eventName + "__" + params;

        if (AnalyticsClient.instance == null) {
            AnalyticsClient.instance = new AnalyticsClient();
        }

        AnalyticsClient.instance.trackEvent(event, 2, Collections.emptyMap());
    }
}
