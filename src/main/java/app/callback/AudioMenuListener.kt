/*
 * Carries out one chosen menu action for a single audio item by handing it to the matching
 * AudioActivity method. Actions not matched here do nothing.
 */
package app.callback

import app.media.picker.FileAction
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity
import listener.ActionListener

class AudioMenuListener(val activity: AudioActivity, val model: AudioModel, val position: Int) :
    ActionListener {
    override fun onAction(fileAction: FileAction) {
        when (fileAction) {
            FileAction.CAST -> {
                activity.onItemClickListener(model)
            }

            FileAction.PLAY_ON_PHONE -> {
                // The item is posted before the phone player is launched, so the new screen can
                // read it from currentAudio.
                activity.viewModel.currentAudio.postValue(model)
                activity.launchActivity<PlayAudioOnPhoneActivity>()
            }

            FileAction.ADD_FAVORITE -> {
                // path is force-unwrapped here and in the actions below, so an item without a path
                // throws instead of acting.
                activity.addToFavorite(model.path!!, model.duration, "audio")
            }

            FileAction.REMOVE_FAVORITE -> {
                // The result of the confirmation is ignored. The list is not changed after a
                // favorite is removed.
                activity.confirmRemoveFavorite(model.path!!, "audio", model.duration, BooleanIgnoringAction)
            }

            FileAction.ADD_PLAYLIST -> activity.showAddToPlaylistDialog(ItemPlayListModel(model.path!!, model.duration, "audio"))

            FileAction.SHOW_INFO -> activity.showDetailsDialog(model)

            FileAction.SHARE -> {
                activity.share(model)
            }

            FileAction.DELETE -> {
                // The removal action gets the row position captured when the menu was built. It
                // updates the list only after the delete is confirmed.
                activity.confirmDeleteFile(model.path!!, AudioModelRemovalAction(activity, model, position))
            }

            else -> {}
        }
    }
}
