// Stands in for the AppLovin SDK's repackaged ExoPlayer ProgressiveMediaExtractor (not served): only its factory.
package com.applovin.exoplayer2.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor();
    }
}
