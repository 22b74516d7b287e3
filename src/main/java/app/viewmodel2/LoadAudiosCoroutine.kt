/*
 * Loads the audio items of one album from the media provider and posts them to audioList.
 */
package app.viewmodel2

import com.dalvato.castto.tv.model.Bucket

class LoadAudiosCoroutine(
    private val bucket: Bucket?,
    private val viewModel: CastViewModel
) {
    suspend operator fun invoke() {
        // Both a null bucket and a bucket with id "ALL" pass a null album id.
        val albumId = if (bucket == null || bucket.id == "ALL") null else bucket.id
        val items = viewModel.mediaProvider.getAudiosByAlbum(albumId)
        viewModel.audioList.postValue(items)
    }
}
