/*
 * Deletes the given playlist through the DAO; it takes a coroutine scope as its argument but does
 * not use it.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.PlayListModel
import kotlinx.coroutines.CoroutineScope

class DeletePlaylistCoroutine(
    private val viewModel: CastViewModel,
    private val playlist: PlayListModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getDatabase().getDao().deletePlaylist(playlist)
    }
}
