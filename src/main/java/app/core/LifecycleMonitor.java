/*
 * Holds the process-wide list of lifecycle listeners and performs the one-time setup that installs
 * them. init returns early if it has already run or if the context does not resolve to an
 * Application. When it is called with the Application itself, it creates the PerfSnapshot
 * singleton with start-time and memory baselines and registers its listener. It then creates the
 * ActivityState singleton with an ActivityTracker listener. Finally it registers an
 * ActivityLifecycleForwarder with the application, so platform callbacks reach every listener in
 * the shared list.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.MatrixCursor;

import java.util.ArrayList;

public final class LifecycleMonitor {
    public interface LifecycleListener {
        void onPaused();

        void onStarted(Activity activity);

        void onResumed(Activity activity);

        void onStopped(Activity activity);
    }

    public static LifecycleMonitor instance;
    /**
     * This raw list is shared with ActivityLifecycleForwarder, which walks it on every callback.
     * Code here adds to it only while synchronized on the list itself.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Non-null once init has completed. It serves as the guard that makes repeated init calls
     * return immediately.
     */
    public ActivityLifecycleForwarder lifecycleCallbacks;

    public LifecycleMonitor() {
        super();
    }

    /**
     * Creates the single monitor lazily. The method is synchronized on the class, so concurrent
     * first calls receive the same instance.
     */
    public synchronized static LifecycleMonitor getInstance() {
        if(LifecycleMonitor.instance == null) {
            LifecycleMonitor.instance = new LifecycleMonitor();
        }
        return LifecycleMonitor.instance;
    }

    public final void init(
            Context context,
            MatrixCursor startupCursor
    ) {
        // The field is set only at the end of init, so a call that returned early because of an
        // unusable context can be retried later.
        if(this.lifecycleCallbacks != null) {
            return;
        }

        if(context == null) {
            return;
        }

        Context applicationContext = context.getApplicationContext();
        if(applicationContext == null || !(applicationContext instanceof Application)) {
            return;
        }

        PerfSnapshot perfSnapshot = null;
        // Performance baselines are set up only when the caller passes the Application object
        // itself, not an activity or another context.
        if(context instanceof Application) {
            PerfSnapshot previous = PerfSnapshot.instance;
            // The instance is created only if absent, under the class lock, so a single
            // PerfSnapshot is stored.
            synchronized(PerfSnapshot.class) {
                PerfSnapshot created = PerfSnapshot.instance;
                if(created == null) {
                    created = new PerfSnapshot();
                    PerfSnapshot.instance = created;
                }

                perfSnapshot = created;
            }

            // A non-null listener means the baselines were already taken and registered, so both
            // are left untouched.
            if(perfSnapshot.listener != null) {
                // nothing
            }
            else {
                // A supplied cursor provides the baselines from its first row: column 0 holds the
                // start time, column 1 the heap baseline and column 2 the memory baseline. The
                // cursor is closed after reading.
                if(startupCursor != null) {
                    startupCursor.moveToFirst();
                    perfSnapshot.startTime = startupCursor.getLong(0);
                    perfSnapshot.heapBaseline = startupCursor.getLong(1);
                    perfSnapshot.memoryBaseline = startupCursor.getLong(2);
                    startupCursor.close();
                }
                else {
                    // Without a cursor, the baselines come from the live process. The start time
                    // is the nanoTime taken when PerfSnapshot was loaded, heap use is total minus
                    // free runtime memory, and device memory use is total minus available memory.
                    Runtime runtime = Runtime.getRuntime();
                    ActivityManager.MemoryInfo memoryInfo = MemoryInfos.readMemoryInfo(applicationContext);
                    perfSnapshot.startTime = PerfSnapshot.startNanos;

                    perfSnapshot.heapBaseline = runtime.totalMemory() - runtime.freeMemory();
                    perfSnapshot.memoryBaseline = memoryInfo.totalMem - memoryInfo.availMem;
                }

                perfSnapshot.listener = new PerfSnapshotListener(perfSnapshot);
                LifecycleMonitor lifecycleMonitor = LifecycleMonitor.getInstance();
                PerfSnapshotListener snapshotListener = perfSnapshot.listener;
                // The lock is on the list itself, which matches the other add in this method.
                synchronized(lifecycleMonitor.listeners) {
                    lifecycleMonitor.listeners.add(snapshotListener);
                }
            }
        }

        ActivityState activityState = null;
        synchronized(ActivityState.class) {
            ActivityState created = ActivityState.instance;
            if(created == null) {
                created = new ActivityState();
                ActivityState.instance = created;
            }

            activityState = created;
        }

        if(activityState.callbacks != null) {
            // nothing
        }
        else {
            // The current time is recorded as the last resume before the tracker starts listening.
            activityState.lastResumeNanos = System.nanoTime();
            activityState.callbacks = new ActivityTracker(activityState);
            LifecycleMonitor lifecycleMonitor = LifecycleMonitor.getInstance();
            ActivityTracker tracker = activityState.callbacks;
            synchronized(lifecycleMonitor.listeners) {
                lifecycleMonitor.listeners.add(tracker);
            }
        }

        // Assigned before registration; from this point on, init returns immediately.
        this.lifecycleCallbacks = new ActivityLifecycleForwarder(this);
        ((Application)applicationContext).registerActivityLifecycleCallbacks(
                this.lifecycleCallbacks);
    }
}
