/*
 * Sets up ads when the process starts. onCreate copies isDebugBuild into AppConfig, runs the
 * subclass consent hook, initializes Mobile Ads, gives the AdManager singleton this application,
 * runs the subclass ad hook, and registers the AppOpenManager instance for activity and process
 * lifecycle events. setupConsent runs before MobileAds.initialize. setupAds runs after
 * adManager.application is set, so setupAds can read that field.
 */
package app.ads;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.nlbn.ads.util.AppOpenManager;

public abstract class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // isDebugBuild returns a boxed Boolean, and whatever it returns, null included, is stored
        // in the static flag as it is.
        AppConfig.debugEnabled = isDebugBuild();
        Log.i("Application", " run debug: " + AppConfig.debugEnabled);
        AdManager adManager = AdManager.getInstance();
        setupConsent();
        // From Android P, processes of one app may not share a WebView data directory. Any process
        // whose name differs from the package name therefore gets its own directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(this, new AdsInitListener());
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(null)
                        .build());
        adManager.application = this;
        setupAds();
        AppOpenManager appOpenManager = AppOpenManager.g();
        String adOpenId = getAppOpenAdUnitId();
        appOpenManager.h = true;
        appOpenManager.k = false;
        appOpenManager.g = this;
        // The same AppOpenManager instance gets both activity callbacks and process lifecycle
        // events. Its e field is assigned only after both registrations.
        this.registerActivityLifecycleCallbacks(appOpenManager);
        // also observe lifecycle events
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        appOpenManager.e = adOpenId;
    }

    public abstract void setupConsent();

    public abstract void setupAds();

    public abstract Boolean isDebugBuild();

    public abstract String getAppOpenAdUnitId();
}
