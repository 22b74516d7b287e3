// Stand-in for the nlbn ads helper's app-open ad manager (not served here): no ad ever fills,
// so coming back to the app shows nothing. Field and method names are the ones the app uses.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static AppOpenManager instance;

    /** The app-open ad unit id. */
    public String e;
    /** The application whose activities are watched. */
    public Application g;
    public boolean h;
    public boolean k;
    /** Whether an app-open ad may show when the app comes back; premium users clear it. */
    public boolean i = true;

    /** The one instance. */
    public static synchronized AppOpenManager g() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** Keeps the app-open ad off when coming back to this activity. */
    public void d(Class<?> activityClass) { }

    /** Allows the app-open ad again when coming back to this activity. */
    public void f(Class<?> activityClass) { }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
