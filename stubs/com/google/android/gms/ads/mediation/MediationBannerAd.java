// Stands in for Google Mobile Ads mediation's MediationBannerAd (play-services-ads, not served).
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
