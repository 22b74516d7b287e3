// Stands in for the AppLovin SDK's repackaged ExoPlayer AnalyticsListener, under the name the R8-merged
// lambdas of this package use (not served): only its type and its event time.
package com.applovin.exoplayer2.actions;

public interface AnalyticsListener {
    final class EventTime {
    }
}
