/*
 * Reads an audio file's embedded picture through MediaMetadataRetriever, treating the path as a
 * URI string.
 */
package app.util2

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * The picture embedded in an audio file, as bytes Glide can load. Null when the file has none or
 * cannot be read, so callers show the generic audio icon instead.
 */
object ArtworkLoader {

    @JvmStatic
    fun loadArtwork(context: Context, path: String?): ByteArray? {
        if (path == null) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.parse(path))
            retriever.embeddedPicture
        } catch (e: Exception) {
            null
        } finally {
            // Runs on every exit from the try, failures included, so the retriever's native
            // resources are always freed.
            retriever.release()
        }
    }
}
