// Stands in for the AppLovin SDK's repackaged ExoPlayer Bundleable (not served; obfuscated name): a
// value that its creator a_2 rebuilds from a Bundle.
package com.applovin.exoplayer2;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(android.os.Bundle bundle);
    }
}
