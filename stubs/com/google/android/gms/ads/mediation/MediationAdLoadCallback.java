// Stands in for Google Mobile Ads mediation's MediationAdLoadCallback (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<AdT, CallbackT> {
}
