/*
 * Reacts to the local server's start result for PlayMediaActivity. When the server starts, it
 * builds media info from the file item and the server address and plays it. The not-started path,
 * the error path and both nested play callbacks only dismiss the downloading dialog.
 */
package com.dalvato.castto.tv.screen

import app.util.AppLogger
import app.mediafile.MediaFileItem
import ni.ConnectCallback

class PlayMediaServerListener(
    private val activity: PlayMediaActivity, private val request: MediaFileItem,
) : ConnectCallback {
    override fun onServerNotStarted() {
        // Not-started and error states are logged and close the downloading dialog.
        AppLogger.log(ImagesActivity::class.java, "Chua start server")
        activity.dialogDownloading.dismiss()
    }

    override fun onServerError(s: String?) {
        AppLogger.log(ImagesActivity::class.java, s)
        activity.dialogDownloading.dismiss()
    }

    /**
     * The server address ip is used unchanged as the media URL, together with the item's own title
     * and media type.
     */
    override fun onServerStarted(ip: String) {
        val mediaInfo = activity.buildMediaInfo(
            request.title,
            ip,
            request.mediaType
        )
        // An exception thrown while sending is only printed, so in that case the dialog stays
        // open.
        try {
            activity.viewModel.playMedia(
                mediaInfo,
                PlayMediaDismissDialogOnSuccess(activity),
                PlayMediaDismissDialogOnFailure(activity)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private class PlayMediaDismissDialogOnSuccess(
        private val activity: PlayMediaActivity,
    ) : () -> Unit {
        override fun invoke() {
            activity.dialogDownloading.dismiss()
        }
    }

    private class PlayMediaDismissDialogOnFailure(
        private val activity: PlayMediaActivity,
    ) : () -> Unit {
        override fun invoke() {
            activity.dialogDownloading.dismiss()
        }
    }
}
