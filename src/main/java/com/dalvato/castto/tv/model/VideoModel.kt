/*
 * Describes a video file. It is either filled field by field or built from a path, in which case
 * the name, modification time and duration are read from disk.
 */
package com.dalvato.castto.tv.model

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.annotation.Keep
import java.io.File
import java.io.FileInputStream
import java.io.Serializable

@Keep
data class VideoModel(
    var name: String?= null,
    var duration: Long = 0,
    var path: String?= null,
    var created: Long = 0,
    var timeRecent:Long = 0,
    var isFavorite:Boolean = false,
    var isSelected:Boolean = false,
    var password: String?= null,
    var type: String = "",
    var height: Int = 0,
    var thumb: String = "",
    var isAds:Boolean = false,
): Serializable {
    /**
     * id sits outside the primary constructor, so the generated equals, hashCode and copy ignore
     * it.
     */
    var id: Int = 0

    constructor(context: Context, path: String):this(){
        this.path = path
        this.name = File(path).name
        // timeRecent takes the file's last-modified time, which File reports as 0 for a missing
        // file.
        this.timeRecent = File(path).lastModified()
        val videoFile = File(path)
        // Duration is read from the file's metadata; stays 0 when the file is missing or has none
        var duration: String? = null
        if (videoFile.exists()) {
            // use closes the stream only after finally has released the retriever, so the
            // descriptor stays open while metadata is read.
            FileInputStream(videoFile.absolutePath).use { stream ->
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(stream.fd)
                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    mmr.release()
                }
            }
        }
        this.duration = duration?.toLongOrNull() ?: 0L
    }
}
