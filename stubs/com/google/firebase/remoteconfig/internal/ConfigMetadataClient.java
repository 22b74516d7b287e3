// Stands in for Firebase Remote Config's ConfigMetadataClient (not served): the real-time backoff it keeps.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class ConfigMetadataClient {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    /**
     * Stores nothing here; the library writes these to its shared preferences.
     */
    public void setRealtimeBackoffMetadata(int numFailedStreams, Date backoffEndTime) {}
}
