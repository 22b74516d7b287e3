package imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.DropboxClientFactory
import java.util.concurrent.Executors

/**
 * Loads the explorer's thumbnails off the main thread: fetch turns a URI into the image's bytes.
 * The result (null when the fetch failed) is handed back on the main thread.
 */
class ImageLoader(private val fetch: (Uri) -> ByteArray) {

    fun load(uri: Uri, done: (Bitmap?) -> Unit) {
        executor.execute {
            val bitmap = try {
                fetch(uri).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            } catch (e: Exception) {
                null
            }
            main.post { done(bitmap) }
        }
    }

    companion object {
        private val executor = Executors.newFixedThreadPool(2)
        private val main = Handler(Looper.getMainLooper())

        // A "dropbox" URI's path is a Dropbox file; its thumbnail comes from the signed-in client
        @JvmField
        val DROPBOX = ImageLoader { uri ->
            DropboxClientFactory.getClient().files().getThumbnail(uri.path).inputStream.use { it.readBytes() }
        }
    }
}
