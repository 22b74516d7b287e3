/*
 * Bridges the platform's activity lifecycle callbacks to the listeners held by a LifecycleMonitor.
 * Only pause, resume, start and stop are forwarded, and create, destroy and save-state callbacks
 * do nothing. Each forwarded callback walks the monitor's shared listener list in insertion order
 * and calls the matching listener method.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * Owner of the listener list. It is set once in the constructor and read on every forwarded
     * callback.
     */
    public final LifecycleMonitor monitor;

    public ActivityLifecycleForwarder(LifecycleMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity paused) {
        paused.toString();
        // onPaused takes no argument, so unlike the other three callbacks the paused activity is
        // not passed on to listeners.
        for(LifecycleMonitor.LifecycleListener listener: (ArrayList<LifecycleMonitor.LifecycleListener>) monitor.listeners) {
            listener.onPaused();
        }
    }

    @Override
    public final void onActivityResumed(Activity resumed) {
        resumed.toString();
        for(LifecycleMonitor.LifecycleListener listener: (ArrayList<LifecycleMonitor.LifecycleListener>) monitor.listeners) {
            listener.onResumed(resumed);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity started) {
        started.toString();
        for(LifecycleMonitor.LifecycleListener listener: (ArrayList<LifecycleMonitor.LifecycleListener>) monitor.listeners) {
            listener.onStarted(started);
        }
    }

    @Override
    public final void onActivityStopped(Activity stopped) {
        stopped.toString();
        for(LifecycleMonitor.LifecycleListener listener: (ArrayList<LifecycleMonitor.LifecycleListener>) monitor.listeners) {
            listener.onStopped(stopped);
        }
    }
}
