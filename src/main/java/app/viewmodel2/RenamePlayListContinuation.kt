/*
 * Suspend block that renames a play list by replacing its row: it refuses when the new name is
 * taken, otherwise deletes the old entry and inserts a copy under the new name, reporting the
 * outcome on the main thread.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import com.dalvato.castto.tv.model.PlayListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenamePlayListContinuation(
    private val viewModel: CastViewModel,
    private val newName: String,
    private val callback: (Boolean) -> Unit,
    private val playList: PlayListModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A play list with the new name already exists, so the rename is refused
        if (viewModel.getDatabase().getDao()
                .findPlaylist(newName) != null
        ) {
            viewModel.viewModelScope.launch(Dispatchers.Main) { callback(false) }
        } else {
            // The copy keeps the original list file and creation time, so only the name changes.
            val renamedPlayList = PlayListModel(
                newName,
                playList.listFile,
                playList.timeCreate
            )
            viewModel.getDatabase().getDao().deletePlaylist(playList)
            viewModel.getDatabase().getDao().insertPlaylist(renamedPlayList)
            viewModel.viewModelScope.launch(Dispatchers.Main) { callback(true) }
        }
    }
}
