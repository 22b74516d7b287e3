/*
 * Reports the end of a non-splash interstitial to a SizeFormatter listener and closes the
 * AdManager's dialog. Dismissal and show failure both call onAdClosed and then onNextAction unless
 * the manager's adFinished flag is already set. Clicks are logged with the ad's own unit id.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.util.AppOpenManager;

import app.update.AnalyticsTracker;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final Context context;
    public final SizeFormatter listener;
    public final InterstitialAd ad;

    public final AdManager manager;

    public InterstitialFullScreenCallback(AdManager manager, SizeFormatter listener, Activity activity, InterstitialAd interstitialAd) {
        this.manager = manager;
        this.listener = listener;
        this.context = activity;
        this.ad = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AnalyticsTracker.logAdClick(context, ad.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        // When h is set on the AppOpenManager instance, dismissal sets i to true.
        // SplashShowRunnable and SplashInterstitialRunnable set i back to false before showing.
        if (AppOpenManager.g().h) {
            AppOpenManager.g().i = true;
        }
        if (listener != null) {
            if (!manager.adFinished) {
                listener.onAdClosed();
                listener.onNextAction();
            }

            // The dialog is dismissed only when a listener was given. With a null listener the
            // dialog is left as it is.
            if (manager.dialog != null) {
                manager.dialog.dismiss();
            }
        }

        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

        // Unlike the splash callback, a show failure here reports both onAdClosed and
        // onNextAction.
        if (listener != null) {
            if (!manager.adFinished) {
                listener.onAdClosed();
                listener.onNextAction();
            }
            if (manager.dialog != null) {
                manager.dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
