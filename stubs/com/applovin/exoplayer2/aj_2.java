// Stands in for a value of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is obfuscated): its
// Bundle creator, which rebuilds nothing here.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class aj_2 {
    private aj_2() {}

    public static g_2 c(Bundle bundle) {
        return null;
    }
}
