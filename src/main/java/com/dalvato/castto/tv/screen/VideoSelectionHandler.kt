/*
 * Posts the chosen video as current, so the activity's observer prepares and casts it.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.model.VideoModel

class VideoSelectionHandler(private val activity: PlayVideoActivity) : Function1<VideoModel, Unit> {
    override fun invoke(it: VideoModel) {
        activity.viewModel.currentVideo.postValue(it)
    }
}
