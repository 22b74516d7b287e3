// Stands in for an R8-merged lambda that the AppLovin SDK's repackaged ExoPlayer package holds (not
// served; obfuscated name): the Facebook feature callbacks it carries do nothing here.
package com.applovin.exoplayer2;

import com.facebook.internal.FeatureManager;

public final class d0_2 implements FeatureManager.Callback {
    public d0_2(int kind) {
    }

    @Override
    public void e(boolean enabled) {
    }
}
