/*
 * Removes a playlist from the screen's adapter and notifies the removed position. It then starts
 * DeletePlaylistCoroutine on the IO dispatcher and shows the success toast without waiting for the
 * deletion to finish.
 */
package com.dalvato.castto.tv.screen

import androidx.lifecycle.viewModelScope
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.PlayListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel2.DeletePlaylistCoroutine

class PlaylistDeleteHandler(private val activity: PlaylistActivity,  private val playListModel: PlayListModel, private val  position: Int) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        activity.adapter.items.remove(playListModel)
        // The position should be the removed item's former index, so that the row animation
        // matches the list change.
        activity.adapter.notifyItemRemoved(position)
        activity.viewModel.viewModelScope.launch(Dispatchers.IO, block = DeletePlaylistCoroutine(activity.viewModel, playListModel))
        activity.showToast(activity.getString(R.string.delete_playlist_success))
    }

}
