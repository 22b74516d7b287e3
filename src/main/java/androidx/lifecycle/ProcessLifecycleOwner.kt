/*
 * Counts started and resumed activities across the process and drives one shared
 * LifecycleRegistry, so ON_START and ON_RESUME are sent only when the first activity reaches that
 * state. The activity listener and activityResumed update the shared counters. Each pending flag
 * is cleared once its event is sent, which stops the event from being sent again.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Handler
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.r1_2

object ProcessLifecycleOwner : LifecycleOwner {
    public var startedCount = 0
    public var resumedCount = 0
    public var handler: Handler? = null
    public val registry = LifecycleRegistry(this)
    public var resumePending = true
    public var startPending = true
    public val delayedPauseRunnable = r1_2(this, 1)
    public val activityCallbacks = object : ReportFragment.ActivityInitializationListener {
        public override fun onResume() {
            activityResumed()
        }

        public override fun onStart() {
            ++startedCount
            // Only the step from zero to one started activity sends ON_START, and only while
            // startPending is still true.
            if (startedCount == 1 && ProcessLifecycleOwner.startPending) {
                ProcessLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                ProcessLifecycleOwner.startPending = false
            }
        }

        public override fun onCreate() {
        }
    }

    fun activityResumed() {
        ++resumedCount
        if (resumedCount == 1) {
            if (resumePending) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                resumePending = false
            } else {
                // A first resume with no resume pending cancels any queued run of
                // delayedPauseRunnable on handler.
                handler!!.removeCallbacks(delayedPauseRunnable)
            }
        }
    }

    @RequiresApi(value = 29)
    object Api29Impl {
        @JvmStatic
        fun registerCallbacks(activity: Activity, callback: Application.ActivityLifecycleCallbacks) {
            activity.registerActivityLifecycleCallbacks(callback)
        }
    }

    /**
     * Observers of this lifecycle receive the events sent to registry in onStart and
     * activityResumed.
     */
    override val lifecycle: Lifecycle
        get() = this.registry

}
