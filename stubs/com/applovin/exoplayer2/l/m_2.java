// Stands in for the AppLovin SDK's repackaged ExoPlayer FlagSet (not served; its own name is
// obfuscated): the flags of the events sent in one iteration.
package com.applovin.exoplayer2.l;

public final class m_2 {
    private m_2() {}
}
