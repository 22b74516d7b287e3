/*
 * Keeps the AdManager's interstitialAd and ready fields in step with the splash ad. Showing sets
 * ready. Dismissal sets ready, clears the ad, closes the dialog and calls onAdClosed then
 * onNextAction. A show failure clears the ad, sets ready to false and closes the dialog. Listener
 * calls are skipped when adFinished is set.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.util.AppOpenManager;

import app.update.AnalyticsTracker;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final SizeFormatter listener;

    public final AdManager manager;

    public SplashFullScreenCallback(Activity activity, SizeFormatter listener, AdManager manager) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdManager adManager = manager;
        // interstitialAd is read at click time, while the ad is still on screen. Dismissal clears
        // the field only later.
        AnalyticsTracker.logAdClick(adManager.application, adManager.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.g().h) {
            AppOpenManager.g().i = true;
        }
        if (manager.dialog != null && manager.dialog.isShowing()) {
            manager.dialog.dismiss();
        }

        if (listener != null) {
            if (!manager.adFinished) {
                listener.onAdClosed();
                listener.onNextAction();
            }
        }

        // The ad is cleared only after the listener calls, so code run from onAdClosed or
        // onNextAction still sees the ad that was shown.
        manager.interstitialAd = null;
        manager.ready = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdManager adManager = manager;
        // With interstitialAd cleared, ShowSplashOnFailRunnable will not retry, because it needs a
        // non-null ad even though ready is false.
        adManager.interstitialAd = null;
        adManager.ready = false;
        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
        if (manager.dialog != null && manager.dialog.isShowing()) {
            manager.dialog.dismiss();
        }
        // On a show failure only onNextAction is sent, never onAdClosed.
        if (listener == null) {
            return;
        }
        if (!manager.adFinished) {
            listener.onNextAction();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // ready is set as soon as the ad is on screen, and ShowSplashOnFailRunnable skips its show
        // while ready is true.
        manager.ready = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");
    }
}
