package app.media

import com.dalvato.castto.tv.model.PlayListModel
import dalvino.CreatePlaylistDialog

/**
 * Saves a new playlist under the name typed in the dialog and closes it; when the file at hand
 * is to be added to it, onCreated gets the name.
 */
class PlaylistCreateListener(
    private val activity: MediaBaseActivity<*>,
    private val dialog: CreatePlaylistDialog,
    private val onCreated: (String) -> Unit,
    private val shouldAdd: Boolean
) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.viewModel.insertPlayList(PlayListModel(name))
        dialog.dismiss()
        if (shouldAdd) onCreated(name)
    }
}
