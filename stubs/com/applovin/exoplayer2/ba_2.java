// Stands in for a value type of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated
// name) and its nested c_2, whose b rebuilds one from a Bundle (ba_2.b rebuilds none).
package com.applovin.exoplayer2;

public final class ba_2 implements g_2 {
    public static ba_2 b(android.os.Bundle bundle) {
        return null;
    }

    public static final class c_2 implements g_2 {
        public static c_2 b(android.os.Bundle bundle) {
            return new c_2();
        }
    }
}
