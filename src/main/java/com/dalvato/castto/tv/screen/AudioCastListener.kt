/*
 * Handles how starting the local server for an audio cast turns out: once it starts, the song is
 * cast through the view model, and on either failure the listener logs, closes the loading dialog
 * and shows a can't-cast toast.
 */
package com.dalvato.castto.tv.screen

import app.util.AppLogger
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import ni.ConnectCallback

class AudioCastListener(
        private val activity: PlayAudioActivity,
        private val model: AudioModel
) : ConnectCallback {

    override fun onServerStarted(ip: String) {
        val name = model.songName.toString()
        val url = "$ip${model.path}"
        val mediaInfo = activity.buildMediaInfo(name, url, "TYPE_AUDIO")
        activity.viewModel.playMedia(
                mediaInfo,
                success = { activity.dialogDownloading.dismiss() },
                failure = { activity.dialogDownloading.dismiss() }
        )
    }

    override fun onServerError(s: String?) {
        AppLogger.log(AudioCastListener::class.java, "Server error: $s")
        activity.dialogDownloading.dismiss()
        activity.showToast(activity.getString(R.string.cant_cast_file))
    }

    override fun onServerNotStarted() {
        AppLogger.log(AudioCastListener::class.java, "Chua start server")
        activity.dialogDownloading.dismiss()
        activity.showToast(activity.getString(R.string.cant_cast_file))
    }
}
