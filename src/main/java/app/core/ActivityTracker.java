/*
 * Turns activity lifecycle callbacks into updates of a shared ActivityState. Each start makes a
 * new EventKey that links to the previous current key, stores it under the activity's toString,
 * and increments the active count. Each stop removes that entry and decrements the count. When the
 * count rises to one or falls to zero outside a configuration change, lastResumeNanos is set from
 * System.nanoTime, so entering and leaving the foreground both update the same timestamp.
 */
package app.core;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ActivityTracker implements LifecycleMonitor.LifecycleListener {
    public final ActivityState state;

    public ActivityTracker(ActivityState activityState) {
        this.state = activityState;
    }

    @Override
    public final void onStarted(final Activity activity) {
        activity.toString();
        // The second argument is the previous current key, or null on the first start, so the keys
        // form a chain back through earlier activities.
        this.state.currentActivity = new EventKey(activity.getClass().getSimpleName(), this.state.currentActivity == null ? null : this.state.currentActivity.key);
        this.state.activityMap.put(activity.toString(), this.state.currentActivity);
        this.state.activeCount = this.state.activeCount + 1;
        if (this.state.activeCount == 1 && !this.state.changingConfigurations) {
            activity.toString();
            long currentTimeMillis = System.nanoTime();
            long previous = this.state.lastResumeNanos;
            this.state.lastResumeNanos = currentTimeMillis;
        }
        // The layout listener removes itself on its first callback, so it runs once per start.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                state.getClass();
            }
        });
    }

    @Override
    public final void onResumed(Activity activity) {
        this.state.getClass();
    }

    @Override
    public final void onStopped(Activity activity) {
        EventKey eventKey = (EventKey) this.state.activityMap.remove(activity.toString());
        // This is recorded before the count check. A stop caused by rotation is therefore not
        // counted as leaving, and the start that follows, which finds the flag still set, also
        // skips the timestamp.
        this.state.changingConfigurations = activity.isChangingConfigurations();
        this.state.activeCount = this.state.activeCount - 1;
        if (this.state.activeCount == 0 && !this.state.changingConfigurations) {
            activity.toString();
            long currentTimeMillis = System.nanoTime();
            long previous = this.state.lastResumeNanos;
            this.state.lastResumeNanos = currentTimeMillis;
        }
        this.state.getClass();
    }

    @Override
    public final void onPaused() {
        System.nanoTime();
        this.state.getClass();
    }
}
