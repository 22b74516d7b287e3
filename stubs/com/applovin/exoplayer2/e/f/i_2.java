// Stands in for an R8-merged lambda that the AppLovin SDK's repackaged ExoPlayer package holds (not
// served; obfuscated name): the Facebook ANR-report callback, which does nothing here.
package com.applovin.exoplayer2.e.f;

import com.facebook.internal.FeatureManager;

public final class i_2 implements FeatureManager.Callback {
    @Override
    public void e(boolean enabled) {
    }
}
