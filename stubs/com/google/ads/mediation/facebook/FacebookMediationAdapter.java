// Stands in for the Facebook mediation adapter of Google Mobile Ads (com.google.ads.mediation:facebook,
// not served): its log tag and its mapping of a Facebook error to a mediation error.
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.AdError;

public class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";

    public static AdError getAdError(com.facebook.ads.AdError error) {
        return new AdError(error.getErrorCode(), error.getErrorMessage(), "com.facebook.ads");
    }
}
