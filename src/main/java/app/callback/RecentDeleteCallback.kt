/*
 * Confirm action for deleting a recent entry: removes it from the adapter, toggles the empty and
 * content views, deletes it through the view model and shows a success toast.
 */
package app.callback

import android.view.View
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.RecentModel
import com.dalvato.castto.tv.screen.RecentActivity

class RecentDeleteCallback(
    private val activity: RecentActivity,
    private val model: RecentModel,
    private val position: Int
) : (Unit) -> Unit {
    /**
     * The Unit argument is unused; RecentItemActionHandler sets this as the dialog's onConfirm.
     */
    override fun invoke(unit: Unit) {
        activity.adapter.items.remove(model)
        activity.adapter.notifyItemRemoved(position)
        if (activity.adapter.items.isNullOrEmpty()) {
            activity.binding.emptyView.visibility = View.VISIBLE
            activity.binding.contentLayout.visibility = View.GONE
        } else {
            activity.binding.emptyView.visibility = View.GONE
            activity.binding.contentLayout.visibility = View.VISIBLE
        }
        // The on-screen row is removed first; deleteRecent then gets the same model.
        activity.viewModel.deleteRecent(model)
        activity.showToast(activity.getString(R.string.delete_successfully))
    }
}
