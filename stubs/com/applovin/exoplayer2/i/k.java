// Stands in for the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): a subtitle
// decoder's output buffer. Type only.
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i_2 {
}
