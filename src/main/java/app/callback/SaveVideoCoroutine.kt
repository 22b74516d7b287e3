/*
 * Suspend block that stores a video in the view model, opens PlayVideoActivity and then closes the
 * downloading dialog; the scope argument is not used.
 */
package app.callback

import android.content.Intent
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity
import kotlinx.coroutines.CoroutineScope

class SaveVideoCoroutine(
    private val activity: PlayAudioOnPhoneActivity,
    private val video: VideoModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.currentVideo.value = video
        val intent = Intent(activity, PlayVideoActivity::class.java)
        PlayVideoIntentInitializer.invoke(intent)
        activity.startActivityForResult(intent, -1, null)
        activity.dialogDownloading.dismiss()
    }

    /**
     * Nested initializer that leaves the PlayVideoActivity intent as it is.
     */
    object PlayVideoIntentInitializer : (Intent) -> Unit {
        override fun invoke(intent: Intent) {

        }
    }
}
