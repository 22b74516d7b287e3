/*
 * Runs when a video cast succeeds. It records an analytics event, then saves the video in a
 * main-thread coroutine of the activity's lifecycle scope, which is cancelled if the activity is
 * destroyed.
 */
package com.dalvato.castto.tv.screen

import app.callback.SaveVideoCoroutine
import app.util2.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import com.dalvato.castto.tv.model.VideoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoSuccessAction(private val activity: PlayAudioOnPhoneActivity, private val model: VideoModel) :
        () -> Unit {

    override fun invoke() {
        AnalyticsLogger.logEvent("Cast", "Video_Success")
        activity.lifecycleScope.launch(
                Dispatchers.Main,
                block = SaveVideoCoroutine(activity, model)
        )
    }
}
