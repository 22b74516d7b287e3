/*
 * Looks for an earlier download of a cloud file by name in the app's save folder under Downloads.
 */
package utils

import android.content.Context
import android.os.Environment
import com.dalvato.castto.tv.R
import java.io.File

object FileUtils {
    /**
     * The path of a copy already downloaded into Downloads/<folder_save>/, or "" when there is
     * none. A size above 0 must match the copy's length (a partial download is not a copy).
     */
    @JvmStatic
    fun getDownloadedPath(size: Long, context: Context, name: String?): String {
        val folder = Environment.getExternalStorageDirectory().toString() + File.separator +
            Environment.DIRECTORY_DOWNLOADS + File.separator + context.getString(R.string.folder_save)
        // A null name returns "" at once.
        val file = File(folder, name ?: return "")
        // E.g. size 2048 with a 1024-byte copy gives ""; size 0 accepts any length; a directory of
        // that name never counts.
        return if (file.isFile && (size <= 0 || file.length() == size)) file.absolutePath else ""
    }
}
