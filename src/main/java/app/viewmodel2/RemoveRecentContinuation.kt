/*
 * Suspend block that deletes one recent entry through the view model's database DAO, running on
 * whatever dispatcher launches it and reporting nothing back.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.RecentModel
import kotlinx.coroutines.CoroutineScope

class RemoveRecentContinuation(
    private val viewModel: CastViewModel,
    private val recent: RecentModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getDatabase().getDao().deleteRecent(recent)
    }
}
