/*
 * Dispatches the menu action chosen for one item in PlayListDetailActivity. Playing, casting,
 * opening and info go straight to activity methods using the item's path, duration and type.
 * Playing on the phone first fills the view model with the chosen item and the whole playlist,
 * then launches the phone player. Removing from the playlist asks through a QuestionDialogFragment
 * and hands the confirm step to PlaylistRemoveLambda.
 */
package app.callback

import android.content.Intent
import app.media.picker.FileAction
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.screen.PlayListDetailActivity
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import dalvino.QuestionDialogFragment
import app.mediafile.MediaFileItem
import listener.ActionListener

class MoreActionListener(private val activity: PlayListDetailActivity, private val model: ItemPlayListModel, private val position: Int) : ActionListener {
    override fun onAction(action: FileAction) {
        when (action) {
            FileAction.PLAY -> activity.onItemClickListener(model)

            FileAction.PLAY_ON_PHONE -> {
                // Both values are set before startActivityForResult, so the current item and queue
                // are already in the view model when the player starts.
                activity.viewModel.currentPlaylistItem.value = MediaFileItem(model)
                activity.viewModel.playlistItems.value = activity.playList.listFile.map { item ->
                    MediaFileItem(
                        item
                    )
                }.toMutableList()
                val intent = Intent(activity, PlayMediaOnPhoneActivity::class.java)
                PlayMediaIntentInitializer.invoke(intent)
                // A negative request code makes Android treat this like startActivity, so no
                // result is delivered back.
                activity.startActivityForResult(intent, -1, null)
            }

            FileAction.CAST -> activity.castMedia(model.path, model.duration, model.type)

            FileAction.OPEN -> activity.openFile(model.path, model.type, model.duration, IgnoreBooleanCallbackC)

            FileAction.SHOW_INFO -> activity.showDetailsDialog(model)

            FileAction.DELETE_FROM_PLAYLIST -> {
                val title = activity.getString(R.string.remove_file)
                val content = activity.getString(R.string.request_delete_item_playlist)
                QuestionDialogFragment(title, content).apply {
                    onConfirm =
                        PlaylistRemoveLambda(this@MoreActionListener.activity, model, position)
                    show(this@MoreActionListener.activity.supportFragmentManager, "javaClass")
                }
            }

            else -> {}
        }
    }
}
