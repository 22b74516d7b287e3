// Stands in for a track-selection rule of the AppLovin SDK's repackaged ExoPlayer (not served;
// obfuscated name): a_2 checks five int values, c is the check; here none passes.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {}

    public static boolean c(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    public interface a_2 {
        boolean evaluate(int first, int second, int third, int fourth, int fifth);
    }
}
