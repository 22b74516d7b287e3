// Stands in for Google Mobile Ads mediation's MediationRewardedAdConfiguration (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

/**
 * Empty here; the SDK's gives context and server parameters.
 */
public class MediationRewardedAdConfiguration {
}
