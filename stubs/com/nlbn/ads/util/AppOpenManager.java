// Stand-in for the nlbn ads helper's app-open ad manager (not served here): no ad ever fills,
// so coming back to the app shows nothing. Field and method names are the ones the app uses.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static AppOpenManager instance;

    /** The app-open ad unit id. */
    public String e;
    /** The application whose activities are watched. */
    public Application g;
    public boolean h;
    /** Whether the app-open ad may show on the next resume (screens clear it around their own ads). */
    public boolean i;
    /** Whether an app-open ad is showing. */
    public boolean j;
    public boolean k;
    /** The loaded app-open ad; never set here, since no ad fills. */
    public AppOpenAd c;
    /** The activity on screen. */
    public Activity f;
    /** The full-screen callback of the app-open ad. */
    public FullScreenContentCallback n = new FullScreenContentCallback() { };
    private final List<Class<?>> disabledActivities = new ArrayList<>();

    /** The one instance. */
    public static synchronized AppOpenManager g() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** Turns the app-open ad off while the given activity is on screen. */
    public void d(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    /** Turns the app-open ad back on for the given activity. */
    public void f(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }

    /** Fetches the next app-open ad; none ever fills here. */
    public void e() { }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
