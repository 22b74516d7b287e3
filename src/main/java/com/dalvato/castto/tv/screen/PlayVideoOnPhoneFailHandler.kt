/*
 * Failure callback for video playback started by PlayVideoOnPhoneLoadHandler. It logs a
 * Cast/Video_Fail event, then runs ShowPlayActivityCoroutine on the main thread, the same
 * follow-up the success handler runs.
 */
package com.dalvato.castto.tv.screen

import androidx.lifecycle.lifecycleScope
import com.dalvato.castto.tv.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callback.ShowPlayActivityCoroutine
import app.util2.AnalyticsLogger

class PlayVideoOnPhoneFailHandler(private val activity: PlayVideoOnPhoneActivity, private val model: VideoModel) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent("Cast", "Video_Fail")
        activity.lifecycleScope.launch(Dispatchers.Main) { ShowPlayActivityCoroutine(activity, model).invokeSuspend() }
    }
}
