package app.viewmodel2

import com.dalvato.castto.tv.model.PlayListModel

class InsertPlayListCoroutine(
    private val viewModel: MainViewModel,
    private val playlist: PlayListModel
) {
    /**
     * Stores the given playlist. The insert result is not checked here.
     */
    suspend operator fun invoke() {
        viewModel.database.dao().insertPlaylist(playlist)
    }
}
