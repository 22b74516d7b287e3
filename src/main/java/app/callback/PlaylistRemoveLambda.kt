/*
 * Deletes one item from the playlist detail screen. It removes the row from the adapter and
 * animates the removal at position, confirms with a toast, and then has the view model drop the
 * item from the stored playlist.
 */
package app.callback

import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.screen.PlayListDetailActivity

class PlaylistRemoveLambda(
    private val activity: PlayListDetailActivity,
    private val model: ItemPlayListModel,
    private val position: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.adapter.items.remove(model)
        activity.adapter.notifyItemRemoved(position)
        activity.showToast(activity.getString(R.string.delete_successfully))
        activity.viewModel.removeItemFromPlaylist(activity.playList, model)
    }
}
