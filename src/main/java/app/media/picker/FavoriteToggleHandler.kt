/*
 * Invoked with a file's favorite state, it shows the sheet's favorite row, records that state on
 * the sheet and labels the row to match.
 */
package app.media.picker

import android.view.View
import com.dalvato.castto.tv.R

class FavoriteToggleHandler(private val dialog: FileFunctionSheet<Any>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dialog.binding.favoriteContainer.visibility = View.VISIBLE
        // true means the file is already a favorite.
        dialog.favorite = p1
        // The label offers the opposite of the current state.
        if (p1) {
            dialog.binding.favoriteText.text = dialog.getString(R.string.remove_from_favorite)
        } else {
            dialog.binding.favoriteText.text = dialog.getString(R.string.add_to_favorite)
        }
    }

}
