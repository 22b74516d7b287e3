// Stands in for the AppLovin SDK's repackaged ExoPlayer player (not served; its own name is obfuscated); only its position type is used.
package com.applovin.exoplayer2;

public final class an_2 {
    private an_2() {}

    /** The player's available commands. */
    public static final class a_2 {
        private a_2() {}
    }

    /** A playback position. */
    public static final class e_2 {
        private e_2() {}
    }
}
