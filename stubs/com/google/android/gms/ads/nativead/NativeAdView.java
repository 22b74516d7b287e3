// Stand-in for Google Mobile Ads (not served here): the view a native ad fills, a FrameLayout so
// that layouts can inflate it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /**
     * Only stores the ad; the SDK also registers the view for impressions and clicks.
     */
    public void setNativeAd(NativeAd ad) { this.nativeAd = ad; }
}
