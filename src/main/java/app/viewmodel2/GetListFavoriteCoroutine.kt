/*
 * Loads all favorites and keeps the ones whose file still exists, then posts them to favoriteList.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope

import com.dalvato.castto.tv.model.FavoriteModel

import java.io.File

import kotlinx.coroutines.launch

class GetListFavoriteCoroutine(
    private val viewModel: CastViewModel
) {
    suspend operator fun invoke() {
        val rs = arrayListOf<FavoriteModel>()

        viewModel.getDatabase().getDao().getAllFavorites().forEach {
            if (File(it.path).exists()) {
                rs.add(it)
            } else {
                // Each missing entry is removed in its own coroutine, so removals may still be
                // running after the list is posted.
                viewModel.viewModelScope.launch {
                    RemoveFavoriteContinuation(viewModel,it).invoke(this)
                }
            }
        }

        // postValue allows this to be called from a thread other than the main thread.
        viewModel.favoriteList.postValue(rs)
    }
}
