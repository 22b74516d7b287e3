/*
 * Suspend block that reads video buckets from the view model's media provider on the calling
 * coroutine, then hands them to a callback through a new main-dispatcher coroutine.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import com.dalvato.castto.tv.model.Bucket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadBucketsContinuation(
    private val viewModel: CastViewModel,
    private val onBucketsLoaded: (List<Bucket>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val buckets = viewModel.mediaProvider.getVideoBuckets()
        // The callback is delivered on the main thread
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // This runs in viewModelScope, so the callback does not run if the view model is
            // cleared first.
            onBucketsLoaded(buckets)
        }
    }
}
