/*
 * Runnable tagged by kind. Kind 0 shows the AdManager's stored splash interstitial on an activity.
 * When there is nothing to show, it instead closes the dialog, tells the listener to close and
 * continue, and sets ready to false. Fields are Object and cast per kind: kind 0 needs an
 * AdManager, a SizeFormatter or null, and an Activity or null. Other kinds do nothing.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.nlbn.ads.util.AppOpenManager;

public final class SplashShowRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object listener;
    public final Object activity;

    public SplashShowRunnable(Object target, Object listener, Object activity, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdManager adManager = (AdManager) target;
                SizeFormatter adListener = (SizeFormatter) listener;
                Activity currentActivity = (Activity) activity;
                // Mirrors the dismiss callbacks, which set i back to true when h is set.
                if (AppOpenManager.g().h) {
                    AppOpenManager.g().i = false;
                }
                // With adFinished set, the listener is notified here first. The no-ad branch below
                // checks !adFinished, so on that path the listener is not notified twice.
                if (adManager.adFinished && adListener != null) {
                    adListener.onAdClosed();
                    adListener.onNextAction();
                }

                // With a null activity nothing can be shown, so the else-if branch only ends the
                // flow and sets ready to false.
                if (currentActivity != null) {
                    if (adManager.interstitialAd != null) {
                        adManager.interstitialAd.show(currentActivity);
                    } else {
                        if (adManager.dialog != null && adManager.dialog.isShowing()) {
                            adManager.dialog.dismiss();
                            Log.e("Admob", "onShowSplash: dialog.dismiss");
                        }
                        if (adListener != null && !adManager.adFinished) {
                            adListener.onAdClosed();
                            adListener.onNextAction();
                        }
                        // ready false records that no splash ad was shown on this run.
                        adManager.ready = false;
                    }
                     Log.e("Admob", "onShowSplash: mInterstitialSplash.show");

                } else if (adListener != null) {
                    Log.e("Admob", "onShowSplash: adListener");
                    if (adManager.dialog != null && adManager.dialog.isShowing()) {
                        adManager.dialog.dismiss();
                    }
                    adListener.onAdClosed();
                    adListener.onNextAction();
                    adManager.ready = false;
                }

                break;
            }

            default:
                // Other kinds were another library's code merged into this class; none is built.
                break;
        }
    }
}
