// Stands in for the ads helper's (not served) interstitial holder, whose paid event the merged
// app.ui.callbacks.DispatchCallback logs: no interstitial ever fills, so none is paid for.
package ads;

import android.content.Context;
import com.google.android.gms.ads.AdView;

public final class InterStitialAdView {
    public Context context;
    public AdView adView;
}
