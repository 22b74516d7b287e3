/*
 * A function value the create-playlist dialog calls with the typed name.
 */
package app.media

import androidx.lifecycle.viewModelScope
import app.viewmodel2.CreatePlaylistCoroutine
import com.dalvato.castto.tv.R
import dalvino.CreatePlaylistDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves a new playlist under the name typed in the dialog and closes it; a name already taken is
 * refused with a message. Once the playlist is stored, onCreated gets the name when the file at
 * hand is to be added to it.
 */
class PlaylistCreateListener(
    private val activity: MediaBaseActivity<*>,
    private val dialog: CreatePlaylistDialog,
    private val onCreated: (String) -> Unit,
    private val shouldAdd: Boolean
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The save runs on the IO dispatcher in the view model's scope, so it continues after the
        // dialog is dismissed.
        activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            CreatePlaylistCoroutine(activity.viewModel, name) { created ->
                if (created == null) activity.showToast(activity.getString(R.string.playlist_exist))
                else if (shouldAdd) onCreated(name)
            }.invoke()
        }
        // The dialog closes at once, before the save finishes, so a name already taken is reported
        // after the dialog is gone.
        dialog.dismiss()
    }
}
