// Stands in for the AppLovin SDK's repackaged ExoPlayer seek map (not served; obfuscated name): a
// converts a seek time, here to itself, since nothing plays.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
