/*
 * Listener the rating dialog calls with its outcome; it works through the menu activity's review
 * fields and strings.
 */
package app.callback

import android.widget.Toast
import app.media.picker.RatingDialog
import app.util2.ActivityHelper
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.MenuActivity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The menu's rate row: a high rating starts the store's review flow, a low one is thanked; the
 * flow ends either way and the menu stays.
 */
class RateDialogCallback(private val activity: MenuActivity) : RatingDialog.Listener {
    override fun onRequestReview() {
        // The rated flag is stored before the review is requested, so it stays set even when the
        // review flow never starts.
        ActivityHelper.setRated(activity)
        activity.reviewManager = ReviewManagerFactory.create(activity)
        // The request completes asynchronously; a failed task leaves reviewInfo unchanged and
        // launches nothing.
        activity.reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                activity.reviewInfo = task.result
                activity.reviewManager.launchReviewFlow(activity, task.result)
            }
        }
    }

    override fun onRated() {
        Toast.makeText(activity, activity.getString(R.string.Thank_for_your_rate), Toast.LENGTH_SHORT).show()
    }

    /**
     * A cancel leaves the rated flag unset, unlike onRequestReview.
     */
    override fun cancel() {
    }
}
