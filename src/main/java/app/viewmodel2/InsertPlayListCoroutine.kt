package app.viewmodel2

import com.dalvato.castto.tv.model.PlayListModel

class InsertPlayListCoroutine(
    private val viewModel: CastViewModel,
    private val playlist: PlayListModel
) {
    /**
     * Stores the given playlist over the row of the same name, so a changed list is saved.
     */
    suspend operator fun invoke() {
        viewModel.getDatabase().getDao().replacePlaylist(playlist)
    }
}
