/*
 * Inserts a new playlist with the given name, then passes the model to the callback on the main
 * dispatcher, or null when the insert returned -1.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope

import com.dalvato.castto.tv.model.PlayListModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatePlaylistCoroutine(private val viewModel: CastViewModel, private val name: String, private val callback: (PlayListModel?) -> Unit) {
    suspend operator fun invoke() {

        val model = PlayListModel(name)
            val id = viewModel.getDatabase().getDao().insertPlaylist(model)
            // The callback runs after this function returns, in a coroutine launched in the view
            // model's scope.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                callback.invoke(if (id == -1L) null else model)
            }

    }
}
