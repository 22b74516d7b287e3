/*
 * Updates a RatingDialog's picture and caption each time its rating bar changes. It reads the
 * rating from the owner's binding, not from the callback's rating argument. Each branch sets the
 * same Rate_Us caption, and the chosen image depends on the rating.
 */
package app.media.picker

import android.util.Log
import android.widget.RatingBar
import com.dalvato.castto.tv.R

class RatingChangeListener(val owner: RatingDialog) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        Log.e("TAG", "changeRating: " + owner.binding.ratingBar.rating)
        // Whole-star values match as Float strings, so 3f becomes "3.0". A half-star value such as
        // 3.5 or a rating of 0 falls to the else branch and shows rating_0. Every branch needs the
        // dialog attached, since context!! throws when it is null.
        when (owner.binding.ratingBar.rating.toString()) {
            "1.0" -> {
                owner.binding.rateUsText.text =
                    owner.context!!.resources.getString(R.string.Rate_Us)
                owner.binding.ratingImage.setImageResource(R.drawable.rating_1)
            }
            "2.0" -> {
                owner.binding.rateUsText.text =
                    owner.context!!.resources.getString(R.string.Rate_Us)
                owner.binding.ratingImage.setImageResource(R.drawable.rating_2)
            }
            "3.0" -> {
                owner.binding.rateUsText.text =
                    owner.context!!.resources.getString(R.string.Rate_Us)
                owner.binding.ratingImage.setImageResource(R.drawable.rating_3)
            }
            "4.0" -> {
                owner.binding.rateUsText.text =
                    owner.context!!.resources.getString(R.string.Rate_Us)
                owner.binding.ratingImage.setImageResource(R.drawable.rating_4)
            }
            "5.0" -> {
                owner.binding.rateUsText.text =
                    owner.context!!.resources.getString(R.string.Rate_Us)
                owner.binding.ratingImage.setImageResource(R.drawable.rating_5)
            }
            else -> {
                owner.binding.rateUsText.text =
                    owner.context!!.resources.getString(R.string.Rate_Us)
                owner.binding.ratingImage.setImageResource(R.drawable.rating_0)
            }
        }
    }
}
