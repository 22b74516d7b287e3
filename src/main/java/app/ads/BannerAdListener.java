/*
 * Listens to one banner load and switches between a shimmer placeholder and the banner container.
 * On failure both views are hidden. On success the shimmer stops and hides while the container
 * shows. Clicks and paid events go to analytics with the unit id given at construction and the
 * application stored on the AdManager, so that field must be set before any event arrives.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.update.AnalyticsTracker;

public final class BannerAdListener extends AdListener {

    public final AdManager manager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;
    public final AdView adView;
    public final String adUnitId;


    public BannerAdListener(AdManager adManager, ShimmerFrameLayout shimmerLayout, FrameLayout adContainer, AdView adView, String adUnitId) {
        manager = adManager;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // logAdClick receives the application stored on the manager as its Context, not a context
        // taken from the banner view.
        AnalyticsTracker.logAdClick(manager.application, adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // GONE removes the views from layout instead of leaving blank space, so a failed banner
        // takes up no room.
        shimmerLayout.stopShimmer();
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        Log.d("Admob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        // The paid-event listener is attached only after a successful load; it logs the banner's
        // revenue against this listener's unit id.
        adView.setOnPaidEventListener(value -> AnalyticsTracker.logPaidEvent(manager.application, value, adUnitId, 1));
    }
}
