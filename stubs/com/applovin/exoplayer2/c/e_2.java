// Stands in for a type of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is obfuscated): the
// decoder counters its analytics events carry; only the type is used.
package com.applovin.exoplayer2.c;

public final class e_2 {
    private e_2() {}
}
