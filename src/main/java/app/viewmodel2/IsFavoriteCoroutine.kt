/*
 * Looks up a favorite by path and tells the callback whether one was found. The callback runs in
 * the caller's context, with no switch of dispatcher.
 */
package app.viewmodel2

import kotlinx.coroutines.CoroutineScope

class IsFavoriteCoroutine(
    private val viewModel: CastViewModel,
    private val path: String,
    private val callback: ((Boolean) -> Unit)
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.getDatabase().getDao().findFavorite(path) != null) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
