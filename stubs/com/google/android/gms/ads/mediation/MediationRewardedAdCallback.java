// Stands in for Google Mobile Ads mediation's MediationRewardedAdCallback (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

/**
 * No callbacks here; the SDK's reports rewards and video events.
 */
public interface MediationRewardedAdCallback {
}
