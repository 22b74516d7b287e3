// Stands in for the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): another
// subtitle decoder, whose buffer release does nothing here.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k buffer) {
    }
}
