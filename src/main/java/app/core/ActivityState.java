/*
 * Mutable activity-tracking state shared with ActivityTracker: the count of started activities,
 * the current EventKey chain, a configuration-change flag and a timestamp.
 */
package app.core;

import java.util.HashMap;

public final class ActivityState {
    public static ActivityState instance;
    public ActivityTracker callbacks;
    public long lastResumeNanos = 0;
    public EventKey currentActivity;
    public int activeCount = 0;
    public boolean changingConfigurations = false;
    public HashMap activityMap = new HashMap();
}
