// Stands in for Google Mobile Ads mediation's MediationBannerAdConfiguration (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

/**
 * Empty here; the SDK's gives context, ad size and server parameters.
 */
public class MediationBannerAdConfiguration {
}
