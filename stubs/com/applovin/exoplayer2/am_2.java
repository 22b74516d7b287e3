// Stands in for a type of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is obfuscated); only the type is used.
package com.applovin.exoplayer2;

public final class am_2 {
    private am_2() {}

    // Rebuilds a value from a Bundle (app/callbacks/FlagCallback's creator); makes nothing here
    public static g_2 b(android.os.Bundle bundle) {
        return null;
    }
}
