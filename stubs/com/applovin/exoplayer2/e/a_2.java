// Stands in for the AppLovin SDK's repackaged ExoPlayer binary-search seeker (not served; obfuscated
// name): only its seek-timestamp converter type.
package com.applovin.exoplayer2.e;

public final class a_2 {
    private a_2() {}

    /** Turns a seek time into the target time a seek searches for. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
