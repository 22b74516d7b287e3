/*
 * Success callback for video playback started by PlayVideoOnPhoneLoadHandler. It logs a
 * Cast/Video_Success event, then runs ShowPlayActivityCoroutine on the main thread within the
 * activity's lifecycle scope.
 */
package com.dalvato.castto.tv.screen

import androidx.lifecycle.lifecycleScope
import com.dalvato.castto.tv.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callback.ShowPlayActivityCoroutine
import app.util2.AnalyticsLogger

class PlayVideoOnPhoneSuccessHandler(private val activity: PlayVideoOnPhoneActivity, private val model: VideoModel) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent("Cast", "Video_Success")
        activity.lifecycleScope.launch(Dispatchers.Main) { ShowPlayActivityCoroutine(activity, model).invokeSuspend() }
    }
}
