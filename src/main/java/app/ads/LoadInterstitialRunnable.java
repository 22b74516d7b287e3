/*
 * Loads a splash interstitial and shows it as soon as it arrives. A successful load stores the ad
 * on the AdManager, sets i to false on the AppOpenManager instance and calls AdManager.showSplash
 * with the same activity and listener. The load starts only when run is called, so the caller
 * picks the thread and timing. Both result paths call the listener without a null check, so it
 * must be non-null.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.util.AppOpenManager;

public final class LoadInterstitialRunnable implements Runnable {
    public final String adUnitId;
    public final Context context;
    public final SizeFormatter listener;
    public final AdManager manager;

    public LoadInterstitialRunnable(AdManager manager, Activity splashActivity, String adUnitId, SizeFormatter listener) {
        this.manager = manager;
        this.context = splashActivity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Each run builds a new empty AdRequest, so running twice starts two separate loads, and
        // both write manager.interstitialAd.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure the ad reference is cleared, and the listener gets onAdFailed then
                // onNextAction so the splash can continue without an ad.
                manager.interstitialAd = null;
                listener.onAdFailed();
                listener.onNextAction();
            }

            @Override
            public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // The ad is stored before showSplash runs, so code that reads
                // manager.interstitialAd, such as ShowSplashOnFailRunnable, finds it.
                manager.interstitialAd = interstitialAd;
                AppOpenManager.g().i = false;
                AdManager adManager = manager;
                // context is the activity passed to the constructor, so this cast holds.
                AdManager.showSplash((Activity) context, listener, adManager);
            }
        });
    }
}
