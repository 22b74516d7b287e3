/*
 * Receives the new name from the playlist dialog and starts RenamePlayListContinuation on the IO
 * dispatcher, with PlaylistRenameResultHandler reporting the outcome. It dismisses the dialog
 * right away, before the rename finishes.
 */
package com.dalvato.castto.tv.screen

import androidx.lifecycle.viewModelScope
import com.dalvato.castto.tv.model.PlayListModel
import dalvino.CreatePlaylistDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel2.RenamePlayListContinuation

class PlaylistRenameHandler(private val activity: PlaylistActivity, private val playListModel: PlayListModel, private val dialog: CreatePlaylistDialog) : (String) -> Unit {
    override fun invoke(nameFile: String) {
        activity.viewModel.viewModelScope.launch(Dispatchers.IO, block = RenamePlayListContinuation(activity.viewModel, nameFile, PlaylistRenameResultHandler(activity), playListModel))
        dialog.dismiss()
    }
}
