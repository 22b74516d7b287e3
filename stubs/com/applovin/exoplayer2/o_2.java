// Stands in for a value type of the AppLovin SDK's repackaged ExoPlayer (not served; obfuscated name),
// whose b would rebuild one from a Bundle: it rebuilds none.
package com.applovin.exoplayer2;

public final class o_2 implements g_2 {
    public static o_2 b(android.os.Bundle bundle) {
        return null;
    }
}
