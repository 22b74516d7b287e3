/*
 * Writes analytics events to logcat under the tag AnalyticsClient, joining the name, the type and
 * the parameter map's string form.
 */
package app.core;

import android.util.Log;

import java.util.Map;

/**
 * The analytics client AnalyticsLogger reports to. Each event goes to the platform log; the
 * analytics service behind it is not part of this build.
 */
public final class AnalyticsClient {
    /**
     * A plain public field, null until something assigns it.
     */
    public static AnalyticsClient instance;

    /** Logs the event with its type and parameters. */
    public void trackEvent(String eventName, int type, Map<String, String> params) {
        Log.i("AnalyticsClient", eventName + " type=" + type + " params=" + params);
    }
}
