// Stands in for ironSource's LevelPlay native ad (not served): only its listener field (c, an
// obfuscated name), which is never set here, so no load failure or click is reported.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public Listener c;

    // What the ad tells its listener.
    public interface Listener {
        void onAdLoadFailed(LevelPlayNativeAd nativeAd, IronSourceError error);

        void onAdClicked(LevelPlayNativeAd nativeAd, AdInfo adInfo);
    }
}
