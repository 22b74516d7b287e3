/*
 * Handles the result of a review-info request. On success it stores the info, launches the in-app
 * review flow and runs the exit-after-rate step once that flow completes. On failure it may close
 * the app.
 */
package app.callback

import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dalvato.castto.tv.screen.MainActivity
import kotlin.system.exitProcess

class ReviewRequestCallback(
    private val mainActivity: MainActivity,
    private val autoFinish: Boolean
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            mainActivity.reviewInfo = task.result as ReviewInfo
            Log.e("ReviewInfo", "${mainActivity.reviewInfo}")
            (mainActivity.reviewManager?.launchReviewFlow(
                mainActivity,
                mainActivity.reviewInfo!!
            ) as Task<Void>).addOnCompleteListener {
                // This runs when the flow completes, whatever its outcome, and passes autoFinish
                // along.
                MainActivity.ExitAfterRateLambda(
                    mainActivity,
                    autoFinish
                ).invoke(null)
            }
        } else {
            // Without autoFinish, a failed request simply leaves the app running.
            if (!autoFinish) return
            mainActivity.finishAffinity()
            // The process ends right after every activity in the task has been finished.
            exitProcess(0)
        }
    }
}
