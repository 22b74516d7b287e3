/*
 * Retries the splash interstitial: it calls showSplash only while the AdManager still holds an ad
 * and ready is false.
 */
package app.ads;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public final class ShowSplashOnFailRunnable implements Runnable {
    public final SizeFormatter listener;
    public final AppCompatActivity activity;
    public final AdManager manager;

    public ShowSplashOnFailRunnable(AdManager manager, AppCompatActivity activity, SizeFormatter adListener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = adListener;
    }

    @Override
    public final void run() {
        if ((manager.interstitialAd != null) && !manager.ready) {
            Log.i("Admob", "show ad splash when show fail in background");
            // showSplash receives AdManager.getInstance(), not the manager field checked above.
            // The check and the show concern the same object only when manager is the singleton.
            AdManager adManager = AdManager.getInstance();
            AdManager.showSplash(activity, listener, adManager);
        }
    }
}
