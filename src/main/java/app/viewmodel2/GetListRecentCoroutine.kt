/*
 * Loads all recent entries and keeps the ones whose file still exists, then posts them to
 * recentList.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope

import com.dalvato.castto.tv.model.RecentModel

import java.io.File

import kotlinx.coroutines.launch

class GetListRecentCoroutine(
    private val viewModel: CastViewModel
) {
    suspend operator fun invoke() {
        val rs = arrayListOf<RecentModel>()

        viewModel.getDatabase().getDao().getAllRecents().forEach {
            if (File(it.path).exists()) {
                rs.add(it)
            } else {
                // Each missing entry is removed in its own coroutine, so removals may still be
                // running after the list is posted.
                viewModel.viewModelScope.launch {
                    RemoveRecentContinuation(viewModel,it).invoke(this)
                }
            }
        }

        // postValue allows this to be called from a thread other than the main thread.
        viewModel.recentList.postValue(rs)
    }
}
