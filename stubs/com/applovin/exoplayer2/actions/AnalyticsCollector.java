// Stands in for the AppLovin SDK's repackaged ExoPlayer AnalyticsCollector, under the name the R8-merged
// lambdas of this package use (not served): its event senders send nothing, since nothing plays here.
package com.applovin.exoplayer2.actions;

import com.applovin.exoplayer2.MediaMetadata;

public final class AnalyticsCollector {
    private AnalyticsCollector() {}

    public static void notifySeekStarted(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {}

    public static void notifyDrmKeysLoaded(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {}

    public static void notifyDrmKeysRemoved(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {}

    public static void notifyMediaMetadataChanged(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, AnalyticsListener listener) {}
}
