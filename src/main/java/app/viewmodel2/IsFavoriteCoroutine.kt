package app.viewmodel2

class IsFavoriteCoroutine(
    private val viewModel: MainViewModel,
    private val path: String,
    private val callback: ((Boolean) -> Unit)
) {
    suspend operator fun invoke() {
        // True only when a favorite row exists for this exact path.
        if (viewModel.database.dao().getFavorite(path) != null) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
