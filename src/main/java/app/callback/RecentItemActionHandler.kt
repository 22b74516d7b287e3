/*
 * Dispatches the action chosen for one recent-file row of RecentActivity. Playing, casting,
 * opening and info call activity methods with the row's path, duration and type, and opening
 * discards its Boolean result through IgnoreBooleanCallback. Playing on the phone loads the chosen
 * item and the recent list into the view model before starting PlayMediaOnPhoneActivity. Deleting
 * asks through a QuestionDialogFragment whose confirm step is a RecentDeleteCallback for this row.
 */
package app.callback

import android.content.Intent
import app.media.picker.FileAction
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.RecentModel
import com.dalvato.castto.tv.screen.PlayMediaOnPhoneActivity
import com.dalvato.castto.tv.screen.RecentActivity
import dalvino.QuestionDialogFragment
import app.mediafile.MediaFileItem
import listener.ActionListener

class RecentItemActionHandler(
    private val activity: RecentActivity,
    private val model: RecentModel,
    private val position: Int
) : ActionListener {
    override fun onAction(action: FileAction) {
        when (action) {
            FileAction.PLAY -> {
                activity.onItemClickListener(model)
            }

            FileAction.PLAY_ON_PHONE -> {
                activity.viewModel.currentPlaylistItem.value = MediaFileItem(model)
                // If recentList holds no value, playlistItems keeps whatever it held before, while
                // currentPlaylistItem is still replaced.
                activity.viewModel.recentList.value?.let {
                    activity.viewModel.playlistItems.value =
                        it.map { convert -> MediaFileItem(convert) }.toMutableList()
                }

                val intent = Intent(activity, PlayMediaOnPhoneActivity::class.java)
                PlayMediaIntentInitializer.invoke(intent)
                // Request code -1 is negative, so no result comes back to this activity.
                activity.startActivityForResult(intent, -1, null)
            }

            FileAction.CAST -> {
                activity.castMedia(
                    model.path,
                    model.duration,
                    model.type
                )
            }

            FileAction.OPEN -> {
                activity.openFile(
                    model.path,
                    model.type,
                    model.duration,
                    IgnoreBooleanCallback
                )
            }

            FileAction.SHOW_INFO -> {
                activity.showDetailsDialog(model)
            }

            FileAction.DELETE_FROM_RECENT -> {
                val title = activity.getString(R.string.remove_file)
                val content = activity.getString(R.string.request_delete_recent_file)
                // position is captured now, so it must still match the row when the user confirms.
                QuestionDialogFragment(title, content).apply {
                    onConfirm = RecentDeleteCallback(
                        this@RecentItemActionHandler.activity,
                        model,
                        position
                    )
                    show(
                        this@RecentItemActionHandler.activity.supportFragmentManager,
                        "javaClass"
                    )
                }
            }

            else -> {}
        }
    }
}
