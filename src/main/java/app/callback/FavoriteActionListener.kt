/*
 * Carries out one chosen menu action for a single favorite entry. Cast, info and share go straight
 * to FavoriteActivity. Play-on-phone first fills the view model, and removing a favorite is
 * confirmed first and then updates the list.
 */
package app.callback

import android.view.View
import app.media.picker.FileAction
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.screen.FavoriteActivity
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import listener.ActionListener
import app.mediafile.MediaFileItem

class FavoriteActionListener(val activity: FavoriteActivity, val model: FavoriteModel, val position: Int) : ActionListener {
    override fun onAction(fileAction: FileAction) {
        when (fileAction) {
            FileAction.CAST -> {
                activity.onItemClickListener(model)
            }

            FileAction.PLAY_ON_PHONE -> {
                // The tapped entry becomes the current item, and the whole favorites list becomes
                // the playlist.
                activity.viewModel.currentPlaylistItem.postValue(MediaFileItem(model))
                // If favoriteList holds no value yet, playlistItems keeps its previous content,
                // but the player is still launched.
                activity.viewModel.favoriteList.value?.let {
                    activity.viewModel.playlistItems.postValue(it.map { fav ->
                        MediaFileItem(fav)
                    }.toMutableList())
                }
                activity.launchActivity<PlayMediaOnPhoneActivity>()
            }

            FileAction.SHOW_INFO -> activity.showDetailsDialog(model)

            FileAction.SHARE -> {
                activity.share(model)
            }

            FileAction.REMOVE_FAVORITE -> {
                // After removal the row leaves the list (FavoriteRemoveCallback); the empty layout
                // is shown only when adapter.items has nothing left.
                activity.confirmRemoveFavorite(model.path, model.type, model.duration) {
                    // The confirmation result is passed through unchanged. The empty-view check
                    // runs after FavoriteRemoveCallback, so it sees the list with the row already
                    // gone.
                    FavoriteRemoveCallback(activity, model, position).invoke(it)
                    if (activity.adapter.items.isEmpty()) {
                        activity.binding.emptyView.visibility = View.VISIBLE
                    } else {
                        activity.binding.emptyView.visibility = View.GONE
                    }
                }
            }

            else -> {}
        }
    }
}
