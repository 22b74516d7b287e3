/*
 * Fetches the audio buckets from the media provider in the caller's context, then delivers them to
 * the callback in a coroutine on the main dispatcher.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope

import com.dalvato.castto.tv.model.Bucket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadAudioBucketCoroutine(
    private val viewModel: CastViewModel,
    private val callback: (List<Bucket>) -> Unit
) {
    suspend operator fun invoke() {
        val buckets = viewModel.mediaProvider.getAudioBuckets()
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            callback.invoke(buckets)
        }
    }
}
