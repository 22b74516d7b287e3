/*
 * Runs one of several unrelated actions picked by kind, casting target to the type that action
 * needs; a target of another type throws ClassCastException, and any kind above 5 goes to
 * QueuedJob.process.
 */
package app.callbacks

import android.view.View
import android.view.animation.TranslateAnimation
import com.cloud.filecloudmanager.cloud.oneDrive.OneDriveActivity
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import dalvino.ScanDevicesDialog
import jobs.QueuedJob
import tasks.DeferredTask

class DispatchRunnable(val target: Any, val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> { (target as PendingAction).javaClass; throw NullPointerException() }
            1 -> { val activity = target as OneDriveActivity; val state = OneDriveActivity.DEFAULT_STATE; activity.finish() }
            // Writes every value followed by the separator, so values a and b with a comma give
            // "a,b,", and commits synchronously while locked on values so the list cannot change
            // mid-join.
            2 -> { val writer = target as store.PreferenceWriter; synchronized(writer.values) { writer.prefs.edit().putString(writer.key, StringBuilder().apply { writer.values.forEach { append(it); append(writer.separator) } }.toString()).commit() } }
            // Slides the view from one of its own widths left of its start across the layout width
            // for 3 seconds, repeating and holding the end position.
            3 -> { val dialog = target as ScanDevicesDialog; val state = ScanDevicesDialog.STATE_NONE; val from = -(dialog.binding.scanning1.width.toFloat()); val to = dialog.binding.layout.width.toFloat(); val animation = TranslateAnimation(from, to, 0F, 0F); animation.duration = 3000L; animation.fillAfter = true; animation.repeatCount = Int.MAX_VALUE; dialog.binding.scanning1.startAnimation(animation); dialog.binding.scanning1.visibility = View.VISIBLE }
            4 -> BiddingBaseManager.a(target as BiddingBaseManager)
            5 -> DeferredTask.Runner.runPending(target as DeferredTask)
            else -> QueuedJob.process(target as QueuedJob)
        }
    }
}
