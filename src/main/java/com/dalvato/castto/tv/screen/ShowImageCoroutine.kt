/*
 * Shows an image on screen and then starts casting it. run loads model.path into the activity's
 * image view with Glide, shows the downloading dialog and passes the path to
 * MediaDownloader.setFileToCast with a ShowImageCastCallback. When the server reports it has
 * started, the callback either sends the path to playUrl with a MIME type built from the file
 * extension, when the activity is in web-cast mode, or sends media info built from the model name
 * and the server URL to displayImage.
 */
package com.dalvato.castto.tv.screen

import android.util.Log
import app.util.AppLogger
import ni.ConnectCallback
import cast.MediaDownloader
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.model.ImageModel

class ShowImageCoroutine(val activity: ShowImageActivity, val model: ImageModel) {
    fun run() {
        // The local preview is loaded before casting begins, so it is shown whatever happens with
        // the cast.
        Glide.with(activity).load(model.path).into(activity.binding.imageView)

        AppLogger.log(MediaDownloader::class.java, "Call lai setFileToCast")
        // The dialog is dismissed in the success or failure callbacks of playUrl or
        // displayImage, or when the server reports an error.
        activity.dialogDownloading.show()
        MediaDownloader.setFileToCast(activity, model.path, ShowImageCastCallback(activity, model))
    }

    class ShowImageCastCallback(private val activity: ShowImageActivity, private val model: ImageModel) :
        ConnectCallback {
        /**
         * No cast is attempted here; the only effect is closing the dialog.
         */
        override fun onServerNotStarted() {
            AppLogger.log(ImagesActivity::class.java, "Chua start server")
            activity.dialogDownloading.dismiss()
        }

        override fun onServerStarted(ip: String) {
            var extension = ""
            val test = model.name.toString()
            // The ip string and the path are joined directly, with no separator added.
            val url = ip + model.path

            // The media info is built before the branch but only the non-web branch uses it.
            val mediaInfo = activity.buildMediaInfo(test,url,"TYPE_IMAGE")
            if (activity.isCastWeb) {
                val mediaUrl: String? = model.path
                if (mediaUrl != null) {
                    val name = "image/"
                    try {
                        // Extension example: "/pics/photo.png" gives "png", so the MIME type is
                        // "image/png". A path with no dot gives lastIndexOf -1, so substring(0)
                        // returns the whole path. If an exception is caught, extension stays ""
                        // and the type is "image/".
                        val dotnameindex = mediaUrl.lastIndexOf(".")
                        extension = mediaUrl.substring(dotnameindex + 1)
                    } catch (e: Exception) {
                        Log.e("Err", "$e")
                    }
                    activity.viewModel.playUrl(mediaUrl, name + extension,{
                        activity.dialogDownloading.dismiss()
                    },{
                        activity.dialogDownloading.dismiss()
                    })
                }
            } else {
                try {

                    activity.viewModel.displayImage(mediaInfo, {
                        activity.dialogDownloading.dismiss()
                    },{
                        activity.dialogDownloading.dismiss()
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }

        override fun onServerError(s: String?) {
            // runOnUiThread makes sure the dismiss runs on the main thread, whichever thread
            // reports the error.
            activity.runOnUiThread { activity.dialogDownloading.dismiss() }
        }
    }
}
