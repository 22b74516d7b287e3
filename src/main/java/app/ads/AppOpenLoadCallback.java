/*
 * Receives the load result of an app-open ad for the given AppOpenManager. A failure is passed to
 * the callback in the manager's n field, followed by e(). A success stores the ad in c, attaches
 * revenue logging, and shows the ad at once when f is set.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.util.AppOpenManager;

import java.util.Date;

import app.update.AnalyticsTracker;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.n.onAdFailedToShowFullScreenContent(loadAdError);
        manager.e();
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        manager.c = appOpenAd;
        // Paid events are logged against this ad's own unit id with the code 5, where the banner
        // listener passes 1.
        manager.c.setOnPaidEventListener(value -> AnalyticsTracker.logPaidEvent(manager.g, value, appOpenAd.getAdUnitId(), 5));
        new Date().getTime();
        AppOpenManager appOpenManager = manager;
        // c was just assigned from a non-null parameter, so in practice f alone decides whether
        // the ad is shown here.
        if (appOpenManager.c != null && appOpenManager.f != null) {
            appOpenManager.j = true;
            appOpenManager.c.setFullScreenContentCallback(appOpenManager.n);
            manager.c.show(manager.f);
        }
    }
}
