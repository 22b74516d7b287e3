/*
 * Loads the images of one bucket from the media provider and posts them to imageList.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.Bucket

class LoadImagesCoroutine(
    private val bucket: Bucket?,
    private val viewModel: CastViewModel
) {
    suspend operator fun invoke() {
        // Both a null bucket and a bucket with id "ALL" pass a null bucket id.
        val bucketId = if (bucket == null || bucket.id == "ALL") null else bucket.id
        val items = viewModel.mediaProvider.getImagesByBucket(bucketId)
        viewModel.imageList.postValue(items)
    }
}
