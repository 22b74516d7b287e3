/*
 * Suspend block that fetches the videos for one bucket from the media provider and posts them to
 * the view model's videos LiveData.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.Bucket
import kotlinx.coroutines.CoroutineScope

class LoadVideosContinuation(
    private val bucket: Bucket?,
    private val viewModel: CastViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The "ALL" bucket loads videos without a bucket filter
        val list = viewModel.mediaProvider.getVideosByBucket(if (bucket?.id == "ALL") null else bucket?.id)
        // postValue can be called off the main thread, and observers see the list later on the
        // main thread.
        viewModel.videos.postValue(list)
    }
}
