// Stands in for Google Mobile Ads mediation's MediationNativeAdCallback (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
