// Stands in for the AppLovin SDK's repackaged ExoPlayer video renderer event dispatcher (not served;
// obfuscated name): a sends an error and e a decoder-disabled event, which send nothing here.
package com.applovin.exoplayer2.m;

public final class n_2 {
    private n_2() {}

    public static final class a_2 {
        public static void a(a_2 target, Exception error) {
        }

        public static void e(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {}
    }
}
