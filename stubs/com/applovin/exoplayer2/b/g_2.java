// Stands in for a class of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): the
// static steps of its a_2 that the R8-merged runnables h0_2 and i0_2 call; they do nothing here.
package com.applovin.exoplayer2.b;

public final class g_2 {
    private g_2() {}

    public static final class a_2 {
        public static void g(a_2 target, String value) {
        }

        public static void d(a_2 target, Exception error) {
        }
    }
}
