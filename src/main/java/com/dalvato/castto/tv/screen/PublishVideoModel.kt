/*
 * Forwards each received VideoModel to the activity's currentVideo LiveData through postValue,
 * which works from any thread.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.model.VideoModel

class PublishVideoModel(
    private val activityShowOnPhoneActivity: PlayVideoOnPhoneActivity
) : (VideoModel) -> Unit {
    override fun invoke(it: VideoModel) {
        activityShowOnPhoneActivity.viewModel.currentVideo.postValue(it)
    }
}
