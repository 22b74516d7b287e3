/*
 * Shows a dialog with a star bar and two buttons. Rate reads the bar and picks one of three
 * outcomes, and the bar's changes go to RatingChangeListener, which is given this dialog.
 */
package app.media.picker

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.DialogRatingBinding
import com.dalvato.castto.tv.R

/**
 * Asks for a star rating. Rate with four or five stars asks for a store review
 * (listener.onRequestReview); with one to three it opens the feedback form (onFeedback) and
 * counts as rated (listener.onRated); with none it does nothing. Later calls listener.cancel.
 * Rate and Later close the dialog.
 */
class RatingDialog(
    activity: Activity,
    private val onFeedback: (Boolean) -> Unit,
    private val listener: Listener,
) : AlertDialog(activity, R.style.StyleDialog) {

    interface Listener {
        fun onRequestReview()
        fun onRated()
        fun cancel()
    }

    lateinit var binding: DialogRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRatingBinding.inflate(LayoutInflater.from(context), null, false)
        // Without a transparent window background, the default dialog frame would show around the
        // inflated layout.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        binding.rateButton.setOnClickListener {
            val stars = binding.ratingBar.rating
            // rating is a float, and 0 means no star is chosen, so the tap is ignored and the
            // dialog stays open. For example, 3.5 takes the feedback branch and 4.0 takes the
            // review branch.
            if (stars > 0) {
                // Dismissed before any callback runs, so a callback that opens another screen does
                // so while this dialog is already closing.
                dismiss()
                if (stars >= 4) {
                    listener.onRequestReview()
                } else {
                    onFeedback(true)
                    listener.onRated()
                }
            }
        }
        // Later never reads the bar, so a chosen rating is dropped.
        binding.laterButton.setOnClickListener {
            dismiss()
            listener.cancel()
        }
    }
}
