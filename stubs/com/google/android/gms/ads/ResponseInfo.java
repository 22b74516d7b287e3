// Stand-in for Google Mobile Ads (not served here): which adapter answered; none does here.
package com.google.android.gms.ads;

public class ResponseInfo {
    /**
     * Always null here; the SDK names the adapter that served the ad.
     */
    public String getMediationAdapterClassName() { return null; }
}
