// Stands in for a value type of the AppLovin SDK's repackaged ExoPlayer (not served; its own name is
// obfuscated) that an analytics event of com.applovin.exoplayer2.a carries.
package com.applovin.exoplayer2.h;

public final class m_2 {
    private m_2() {}
}
