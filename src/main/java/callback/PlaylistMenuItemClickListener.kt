/*
 * Handles a playlist row's popup menu. Each choice builds a dialog, attaches a handler that holds
 * the activity and the playlist (delete also gets the row position), and shows the dialog on the
 * activity's fragment manager.
 */
package callback

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.PlayListModel
import com.dalvato.castto.tv.screen.PlaylistActivity
import com.dalvato.castto.tv.screen.PlaylistDeleteHandler
import com.dalvato.castto.tv.screen.PlaylistRenameHandler
import dalvino.CreatePlaylistDialog
import dalvino.QuestionDialogFragment

/**
 * A playlist row's menu: rename opens the name dialog on the current name, delete asks first;
 * PlaylistRenameHandler and PlaylistDeleteHandler do the work.
 */
class PlaylistMenuItemClickListener(
    private val activity: PlaylistActivity,
    private val playlist: PlayListModel,
    private val position: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the rename and delete ids are handled; any other item returns false, which leaves
        // it to PopupMenu's other handling.
        when (item.itemId) {
            R.id.menu_rename -> {
                val dialog = CreatePlaylistDialog(activity.getString(R.string.rename))
                // Set before show, so the name field opens on the playlist's current name.
                dialog.initialName = playlist.name
                dialog.onSaveCallback = PlaylistRenameHandler(activity, playlist, dialog)
                // The same literal tag, "javaClass", is used for both dialogs.
                dialog.show(activity.supportFragmentManager, "javaClass")
            }
            R.id.menu_delete -> {
                val dialog = QuestionDialogFragment(activity.getString(R.string.delete), playlist.name)
                // The delete handler is attached only as onConfirm, so nothing is deleted unless
                // the question is confirmed.
                dialog.onConfirm = PlaylistDeleteHandler(activity, playlist, position)
                dialog.show(activity.supportFragmentManager, "javaClass")
            }
            else -> return false
        }
        // Both handled cases end here and tell PopupMenu the click was consumed.
        return true
    }
}
