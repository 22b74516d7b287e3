/*
 * Reacts to a picked media entry by publishing it to the matching current-item field of the
 * dialog's view model and recording its path as the selection, then redraws the list so the
 * adapter marks that path.
 */
package app.media.picker

import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.VideoModel
import app.mediafile.MediaFileItem

class MediaPickHandler(private val dialog: MediaPickerDialog<Any>) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Inputs of any other type leave the selection unchanged, but the list is still redrawn
        // with the previous path.
        when (p1) {
            is ImageModel -> {
                dialog.viewModel.currentImage.value = p1
                dialog.selectedPath = p1.path!!
            }
            is VideoModel -> {
                dialog.viewModel.currentVideo.value = p1
                dialog.selectedPath = p1.path!!
            }
            is AudioModel -> {
                dialog.viewModel.currentAudio.value = p1
                dialog.selectedPath = p1.path!!
            }
            is MediaFileItem -> {
                dialog.viewModel.currentPlaylistItem.value = p1
                dialog.selectedPath = p1.path
            }
        }
        // Highlight the newly selected entry in the list
        dialog.adapter().apply {
            currentPath = dialog.selectedPath
            notifyDataSetChanged()
        }
    }

}
