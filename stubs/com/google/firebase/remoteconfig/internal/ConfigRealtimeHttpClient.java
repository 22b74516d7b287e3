// Stands in for Firebase Remote Config's real-time client (not served): no stream is ever opened here, so
// nothing listens, retries or reports.
package com.google.firebase.remoteconfig.internal;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class ConfigRealtimeHttpClient {
    public boolean isHttpConnectionRunning;
    public int httpRetriesRemaining;
    public final ConfigMetadataClient metadataClient = new ConfigMetadataClient();
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long currentTimeMillis();
    }

    public interface AutoFetch {
        void listenForNotifications();
    }

    public AutoFetch startAutoFetch(HttpURLConnection connection) {
        return () -> {};
    }

    public static void closeRealtimeHttpStream(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isStatusCodeRetryable(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String parseForbiddenErrorMessage(InputStream errorStream) {
        // Ignores the stream; the library reads the message from its JSON body.
        return "Forbidden";
    }

    public void updateBackoffMetadataWithLastFailedStreamConnectionTime(Date time) {}

    public void propagateErrors(Exception error) {}

    public void retryHttpConnectionWhenBackoffEnds() {}
}
