// Stands in for a class of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): the
// error step of its a_2 that the R8-merged runnable d/a0_2 calls; it does nothing here.
package com.applovin.exoplayer2.m;

public final class n_2 {
    private n_2() {}

    public static final class a_2 {
        public static void a(a_2 target, Exception error) {
        }
    }
}
