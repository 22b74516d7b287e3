/*
 * Receives a base address and appends the stored suffix to build the media URL. It then plays that
 * URL as video, with the phone success and failure handlers as the outcomes.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.model.VideoModel

class PlayVideoOnPhoneLoadHandler(private val model: VideoModel, private val activity: PlayVideoOnPhoneActivity, private val suffix: String) : (String) -> Unit {
    override fun invoke(it: String) {
        val request = activity.buildMediaInfo(model.name.toString(), it+suffix, "TYPE_VIDEO")
        activity.viewModel.playMedia(request, PlayVideoOnPhoneSuccessHandler(activity, model), PlayVideoOnPhoneFailHandler(activity, model))
    }
}
