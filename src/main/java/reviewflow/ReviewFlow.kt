/*
 * OnFinished is itself a function of the finished Task, so it can be passed wherever a
 * (Task<Void>) -> Unit is expected.
 */
package reviewflow

import android.app.Activity
import com.google.android.gms.tasks.Task
import kotlin.system.exitProcess

/** What a screen does once the in-app review flow it launched has finished. */
object ReviewFlow {
    /**
     * Ends the app after the review flow when the rating was asked on the way out (exit set);
     * otherwise the screen stays. The flow's outcome is not told to the app, so it is not read.
     */
    class OnFinished(private val activity: Activity, private val exit: Boolean) : (Task<Void>) -> Unit {
        override fun invoke(task: Task<Void>) {
            if (exit) {
                // The task's activities are finished first; exitProcess(0) then ends the process,
                // and nothing after it runs.
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }
}
