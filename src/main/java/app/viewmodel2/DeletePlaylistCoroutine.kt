package app.viewmodel2

import com.dalvato.castto.tv.model.PlayListModel

class DeletePlaylistCoroutine(
    private val viewModel: MainViewModel,
    private val playlist: PlayListModel
) {
    /**
     * Removes the given playlist row from the database through the dao.
     */
    suspend operator fun invoke() {
        viewModel.database.dao().deletePlaylist(playlist)
    }
}
