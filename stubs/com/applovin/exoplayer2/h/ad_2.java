// Stands in for a type of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is obfuscated); only the type is used.
package com.applovin.exoplayer2.h;

public final class ad_2 {
    private ad_2() {}
}
