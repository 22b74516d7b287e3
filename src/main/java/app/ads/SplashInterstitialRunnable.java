/*
 * Runnable tagged by kind. Kind 0, the only one handled, shows a given interstitial on an activity
 * after preparing the AdManager and the listener. Fields are typed Object and cast per kind, so
 * kind 0 needs an AdManager, a SizeFormatter or null, an Activity context and an InterstitialAd,
 * in constructor order. Any other kind does nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.util.AppOpenManager;

public final class SplashInterstitialRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object listener;
    public final Object context;
    public final Object ad;

    public SplashInterstitialRunnable(Object target, Object listener, Object context, Object ad, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdManager adManager = (AdManager) target;
                SizeFormatter listener = (SizeFormatter) this.listener;
                Context context = (Context) this.context;
                InterstitialAd ad = (InterstitialAd) this.ad;
                if (AppOpenManager.g().h) {
                    AppOpenManager.g().i = false;
                }
                // With adFinished already set, the listener is told to close and continue before
                // the ad shows. new Handler() binds to the calling thread's looper, so run must
                // execute on a looper thread for the 1500 ms dialog dismissal to fire.
                if (adManager.adFinished && listener != null) {
                    listener.onAdClosed();
                    listener.onNextAction();
                    new Handler().postDelayed(new DismissDialogRunnable(adManager, context), 1500);
                }

                // The ad is shown whether or not the listener was already notified, and context
                // must be an Activity for this cast.
                ad.show((Activity) context);
                break;
            }

            default:
                // Other kinds were another library's code merged into this class; none is built.
                break;
        }
    }
}
