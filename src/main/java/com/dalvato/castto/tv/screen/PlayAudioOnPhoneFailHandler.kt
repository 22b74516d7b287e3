/*
 * Failure callback for audio playback started by PlayAudioOnPhoneLoadHandler: it logs a
 * Cast/Video_Fail event, then runs SaveVideoCoroutine.
 */
package com.dalvato.castto.tv.screen

import androidx.lifecycle.lifecycleScope
import com.dalvato.castto.tv.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callback.SaveVideoCoroutine
import app.util2.AnalyticsLogger

class PlayAudioOnPhoneFailHandler(private val activity: PlayAudioOnPhoneActivity, private val model: VideoModel) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent("Cast", "Video_Fail")
        // Launching in lifecycleScope cancels the coroutine if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main, block = SaveVideoCoroutine(activity, model))
    }
}
