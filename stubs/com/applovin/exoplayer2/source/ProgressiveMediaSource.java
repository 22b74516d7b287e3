// Stands in for the AppLovin SDK's repackaged ExoPlayer ProgressiveMediaSource (not served): its factory
// builds an extractor that extracts nothing, since nothing plays here.
package com.applovin.exoplayer2.source;

import com.applovin.exoplayer2.extractor.ExtractorsFactory;

public final class ProgressiveMediaSource {
    private ProgressiveMediaSource() {}

    public static final class Factory {
        public static ProgressiveMediaExtractor createExtractor(ExtractorsFactory factory) {
            return new ProgressiveMediaExtractor() {};
        }
    }
}
