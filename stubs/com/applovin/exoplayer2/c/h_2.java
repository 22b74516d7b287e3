// Stands in for a value type of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name):
// only its type, for com.applovin.exoplayer2.a.s.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
