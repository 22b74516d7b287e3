/*
 * A single shared instance that every screen calls. Each load first checks AdsState.isPremium and,
 * if premium, reports failure or moves on without making a request. Interstitials are shown from a
 * handler on the main looper after an 800 ms delay. The splash flow relies on the public flags
 * ready, adFinished and isAdShowing, which the helper runnables and full-screen callbacks read and
 * set.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads and shows the app's ads: banners, interstitials (the splash one included) and natives.
 * One instance, made on first use; AdApplication hands it the application before the subclass
 * sets ads up. With a purchase no ad is requested.
 */
public final class AdManager {
    /**
     * Created lazily by getInstance, which is synchronized so only one copy is made.
     */
    private static AdManager instance;

    public Application application;
    /** A loading dialog shown while an interstitial comes up, if any. */
    public Dialog dialog;
    /** The splash interstitial, once loaded; dropped when shown. */
    public InterstitialAd interstitialAd;
    /** The splash interstitial reached the screen (or was handled). */
    public boolean ready;
    /** Completion was already reported, so callbacks do not report it twice. */
    public boolean adFinished;
    /** The splash is the screen asking for ads. */
    public boolean isSplashAd;
    /** The main screen has been created once. */
    public boolean isMainScreenCreated;
    /** An interstitial is on its way to the screen; the splash re-tries showing it on resume. */
    public boolean isAdShowing;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Puts a banner in adContainer, with the shimmer standing in while it loads. */
    public void loadBanner(Activity activity, ViewGroup adContainer, ViewGroup shimmer, BannerAdConfig config) {
        // A premium user sees neither the ad nor its placeholder.
        if (AdsState.isPremium()) {
            adContainer.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
            return;
        }
        // The shimmer view must be a ShimmerFrameLayout, and adContainer must be a FrameLayout
        // (cast below); any other type throws ClassCastException.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmer;
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.getAdUnitId());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The adaptive size needs the screen width in dp. For example, 1080 px at density 3 gives
        // 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (int) (metrics.widthPixels / metrics.density)));
        // The view is added before it loads, so the slot is already in the layout when the ad
        // arrives.
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(this, shimmerLayout, (FrameLayout) adContainer, adView, config.getAdUnitId()));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads an interstitial to show later; the listener gets it, or onAdFailed. */
    public void loadInterstitial(Context context, String adUnitId, SizeFormatter listener) {
        if (AdsState.isPremium()) {
            // A premium user gets onAdFailed straight away and no request is made.
            listener.onAdFailed();
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                listener.onAdFailed();
            }
        });
    }

    /**
     * Shows an interstitial loaded earlier, then the screen goes on. With no ad (none loaded, or
     * a purchase made) the screen goes on at once.
     */
    public void showInterstitial(Activity activity, InterstitialAd ad, SizeFormatter listener) {
        if (ad == null || AdsState.isPremium()) {
            // These are called in the same order as after a real ad, so the screen handles both
            // cases the same way.
            listener.onAdClosed();
            listener.onNextAction();
            return;
        }
        // adFinished is reset so this show can report completion, even if an earlier one already
        // did.
        adFinished = false;
        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, listener, activity, ad));
        // The callback is set before the delayed show, so it is in place when the ad appears.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashInterstitialRunnable(this, listener, activity, ad, 0), 800);
    }

    /** The splash interstitial: loaded, then shown as soon as it arrives (LoadInterstitialRunnable). */
    public void requestInterstitial(Activity activity, String adUnitId, SizeFormatter listener) {
        // Both splash flags are cleared before a new request, so state left from an earlier splash
        // does not count.
        adFinished = false;
        ready = false;
        new LoadInterstitialRunnable(this, activity, adUnitId, listener).run();
    }

    /** Shows the splash interstitial again if it loaded but never reached the screen. */
    public void showInterstitialSplash(AppCompatActivity activity, SizeFormatter listener) {
        new ShowSplashOnFailRunnable(this, activity, listener).run();
    }

    /** Shows the loaded splash interstitial (or lets the splash go on without it). */
    public static void showSplash(Activity activity, SizeFormatter listener, AdManager manager) {
        // Without a loaded ad, no callback is set, but the delayed runnable is still posted.
        if (manager.interstitialAd != null) {
            manager.interstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(activity, listener, manager));
        }
        new Handler(Looper.getMainLooper()).postDelayed(new SplashShowRunnable(manager, listener, activity, 0), 800);
    }

    /** Loads a native ad for a screen's ad slot; the callback fills or clears the slot. */
    public void loadNativeAd(Context context, String adUnitId, NativeAdCallback callback) {
        if (AdsState.isPremium()) {
            // Premium users get onAdFailed, the same as a failed load.
            callback.onAdFailed();
            return;
        }
        // A loaded ad goes to onAdLoaded, and any load error goes to onAdFailed. Each load calls
        // exactly one of the two.
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(callback::onAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onAdFailed();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Binds a loaded native ad to its view. */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }
}
