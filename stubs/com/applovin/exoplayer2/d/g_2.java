// Stands in for a class of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name): the
// static steps of its a_2 that the R8-merged runnables a0_2, d0_2 and e0 call; they do nothing here.
package com.applovin.exoplayer2.d;

public final class g_2 {
    public static final class a_2 {
        public static void d(a_2 target, g_2 value) {
        }

        public static void e(a_2 target, g_2 value) {
        }

        public static void f(a_2 target, g_2 value) {
        }
    }
}
