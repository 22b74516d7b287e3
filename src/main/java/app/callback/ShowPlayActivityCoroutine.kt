/*
 * Hands a chosen video over to the cast player. It stores the video in the view model, opens
 * PlayVideoActivity and closes the downloading dialog, in that order.
 */
package app.callback

import android.content.Intent
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.PlayVideoActivity
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity

class ShowPlayActivityCoroutine(val activity: PlayVideoOnPhoneActivity, val model: VideoModel) {

    /**
     * An Intent callback that does nothing with its argument.
     */
    object ShowPlayActivityIntentAction : (Intent) -> Unit {
        override fun invoke(p1: Intent) {
        }
    }

    suspend fun invokeSuspend() {
        // The video is posted before the launch so that PlayVideoActivity finds it in
        // currentVideo.
        activity.viewModel.currentVideo.postValue(model)
        activity.launchActivity<PlayVideoActivity>()
        // The dialog is dismissed only after the launch has been requested.
        activity.dialogDownloading.dismiss()
    }
}
