// Stands in for the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): a subtitle
// decoder that takes its output buffers back, which releases nothing here.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k buffer) {
    }
}
