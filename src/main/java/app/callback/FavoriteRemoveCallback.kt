/*
 * Removes one favorite from the FavoriteActivity adapter when invoked, then shows the empty view
 * or the content layout depending on whether any items remain.
 */
package app.callback

import android.view.View
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.screen.FavoriteActivity

class FavoriteRemoveCallback(
    private val activity: FavoriteActivity,
    private val model: FavoriteModel,
    private val position: Int
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored; the stored position goes straight to notifyItemRemoved, so
     * it is expected to be the row the model occupied.
     */
    override fun invoke(boolean: Boolean) {
        activity.adapter.items.remove(model)
        activity.adapter.notifyItemRemoved(position)
        if (activity.adapter.items.isNullOrEmpty()) {
            activity.binding.emptyView.visibility = View.VISIBLE
            activity.binding.contentLayout.visibility = View.GONE
        } else {
            activity.binding.emptyView.visibility = View.GONE
            activity.binding.contentLayout.visibility = View.VISIBLE
        }
    }
}
