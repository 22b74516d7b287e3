// Stands in for a value of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is obfuscated): its
// Bundle creator, which rebuilds nothing here.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public final class a_2 {
    private a_2() {}

    public static com.applovin.exoplayer2.g_2 b(Bundle bundle) {
        return null;
    }
}
