/*
 * Suspend block that deletes one favorite through the view model's database DAO, running on
 * whatever dispatcher launches it and reporting nothing back.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.FavoriteModel
import kotlinx.coroutines.CoroutineScope

class RemoveFavoriteContinuation(
    private val viewModel: CastViewModel,
    private val favorite: FavoriteModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getDatabase().getDao().deleteFavorite(favorite)
    }
}
