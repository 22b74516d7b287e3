// Stands in for a type of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is obfuscated); only the type is used.
package com.applovin.exoplayer2.j;

public final class h_2 {
    private h_2() {}
}
