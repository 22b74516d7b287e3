/*
 * Holds one audio item as a serializable record. Its secondary constructor fills the name,
 * modification time and duration from a file on disk, reading the duration through
 * MediaMetadataRetriever.
 */
package com.dalvato.castto.tv.model

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.annotation.Keep
import java.io.File
import java.io.FileInputStream
import java.io.Serializable

@Keep
data class AudioModel(
    var songName: String? = null,
    var singer: String? = null,
    var path: String? = null,
    var duration: Long = 0,
    var timeRecent: Long = 0,
    var isFavorite: Boolean = false,
    var isAds: Boolean = false
): Serializable {
    var id:Int = 0

    constructor(context: Context, path: String): this(){
        val f = File(path)
        this.path = path
        this.songName = f.name
        timeRecent = f.lastModified()
        var duration: Long = 0
        if (f.exists()) {
            // Metadata is read only for an existing file. `use` closes the stream, and `finally`
            // releases the retriever even when setDataSource throws, though that exception still
            // propagates.
            val durationText = FileInputStream(f.absolutePath).use { inputStream ->
                val mediaMetadataRetriever = MediaMetadataRetriever()
                try {
                    mediaMetadataRetriever.setDataSource(inputStream.fd)
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    mediaMetadataRetriever.release()
                }
            }
            // A null or non-numeric duration string becomes 0; for example, "215000" yields 215000
            // milliseconds.
            duration = durationText?.toLongOrNull() ?: 0L
        }
        this.duration = duration
    }
}
