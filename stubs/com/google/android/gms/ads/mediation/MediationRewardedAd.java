// Stands in for Google Mobile Ads mediation's MediationRewardedAd (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

/**
 * No methods here; the SDK's declares showAd(Context).
 */
public interface MediationRewardedAd {
}
