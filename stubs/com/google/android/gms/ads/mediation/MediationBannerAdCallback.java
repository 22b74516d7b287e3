// Stands in for Google Mobile Ads mediation's MediationBannerAdCallback (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdLeftApplication();
}
