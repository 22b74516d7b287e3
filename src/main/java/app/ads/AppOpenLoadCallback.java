package app.ads;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.actions.e_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.util.AppOpenManager;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A load failure goes to the same callback object that handles show failures.
        manager.n.onAdFailedToShowFullScreenContent(loadAdError);
        manager.e();
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        manager.c = appOpenAd;
        manager.c.setOnPaidEventListener(new e_2(this, appOpenAd));
        new Date().getTime();
        AppOpenManager appOpenManager = manager;
        // The ad is shown right away only when both c and f are set. Otherwise it is just kept in
        // c.
        if (appOpenManager.c != null && appOpenManager.f != null) {
            appOpenManager.j = true;
            appOpenManager.c.setFullScreenContentCallback(appOpenManager.n);
            manager.c.show(manager.f);
        }
    }
}
