// Stands in for the AppLovin SDK's repackaged ExoPlayer analytics listener (not served; its own name is obfuscated); only its types are used.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** The playback time an analytics event belongs to. */
    final class a_2 {
        private a_2() {}
    }
}
