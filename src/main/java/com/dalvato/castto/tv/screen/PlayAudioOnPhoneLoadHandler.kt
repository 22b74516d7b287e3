/*
 * Receives a base address and appends the stored suffix to build the media URL. It then plays that
 * URL, with VideoSuccessAction and PlayAudioOnPhoneFailHandler as the outcomes.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.model.VideoModel

class PlayAudioOnPhoneLoadHandler(private val model: VideoModel, private val activity: PlayAudioOnPhoneActivity, private val suffix: String) : (String) -> Unit {
    override fun invoke(it: String) {
        val request = activity.buildMediaInfo(model.name.toString(), it+suffix, "TYPE_VIDEO")
        activity.viewModel.playMedia(request, VideoSuccessAction(activity, model), PlayAudioOnPhoneFailHandler(activity, model))
    }

}
