// Stands in for a value type of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name)
// and its nested e_2, whose b would rebuild one from a Bundle: it rebuilds none.
package com.applovin.exoplayer2;

public final class ab_2 {
    public static final class e_2 implements g_2 {
        public static e_2 b(android.os.Bundle bundle) {
            return null;
        }
    }
}
