// Stands in for the AppLovin SDK's repackaged ExoPlayer decoder counters (not served; obfuscated
// name): only its type.
package com.applovin.exoplayer2.c;

public final class e_2 {
    private e_2() {}
}
