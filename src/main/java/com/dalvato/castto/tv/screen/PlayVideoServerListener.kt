/*
 * Handles the local server's start result for PlayVideoActivity. When the server starts and the
 * activity is not casting web content, it plays a URL built from the server address and the
 * model's path. In web casting mode, it first closes the current media and then plays the model's
 * path directly through playUrl. The not-started and error results, and every nested callback,
 * only dismiss the downloading dialog.
 */
package com.dalvato.castto.tv.screen

import app.util.AppLogger
import com.dalvato.castto.tv.model.VideoModel
import ni.ConnectCallback

class PlayVideoServerListener(
    private val model: VideoModel,
    private val activity: PlayVideoActivity,
) : ConnectCallback {
    override fun onServerNotStarted() {
        AppLogger.log(ImagesActivity::class.java, "Chua start server")
        activity.dialogDownloading.dismiss()
    }

    override fun onServerError(s: String?) {
        AppLogger.log(ImagesActivity::class.java, s)
        activity.dialogDownloading.dismiss()
    }

    override fun onServerStarted(ip: String) {
        // The media URL is the server address with the model path appended, so address A and path
        // /v.mp4 give A/v.mp4.
        val mediaInfo = activity.buildMediaInfo(
            model.name.toString(),
            ip + model.path.toString(),
            "TYPE_VIDEO"
        )
        // In web casting mode, playback starts only after closeMedia calls back into
        // PlayVideoSendFileAction.
        if (activity.isCastWeb) {
            activity.viewModel.closeMedia(
                PlayVideoSendFileAction(
                    model,
                    activity
                )
            )
        } else {
            // An exception thrown while sending is only printed, and the dialog is left open.
            try {
                activity.viewModel.playMedia(
                    mediaInfo,
                    PlayVideoDismissOnSendSuccess(activity),
                    PlayVideoDismissOnSendFailure(activity)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private class PlayVideoSendFileAction(
        private val model: VideoModel,
        private val activity: PlayVideoActivity,
    ) : () -> Unit {
        override fun invoke() {
            // When the model has no path, nothing is played and the dialog is not dismissed.
            model.path?.let { path ->
                activity.viewModel.playUrl(
                    path,
                    "video/mp4",
                    PlayVideoDismissDialogOnSuccess(
                        activity
                    ),
                    PlayVideoDismissDialogOnFailure(
                        activity
                    )
                )
            }
        }
    }

    private class PlayVideoDismissOnSendSuccess(
        private val activity: PlayVideoActivity,
    ) : () -> Unit {
        override fun invoke() {
            activity.dialogDownloading.dismiss()
        }
    }

    private class PlayVideoDismissOnSendFailure(
        private val activity: PlayVideoActivity,
    ) : () -> Unit {
        override fun invoke() {
            activity.dialogDownloading.dismiss()
        }
    }
}
