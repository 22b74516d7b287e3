/*
 * The field starts null and stays null until it is set.
 */
package app.ads.facebook;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

/** A Facebook native ad behind mediation; its callback exists once the ad has loaded. */
public final class FacebookNativeAd {
    public MediationNativeAdCallback callback;
}
