/*
 * Turns a Uri into a path string in one call and never returns null.
 */
package utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a media Uri shared into the app: its MediaStore DATA column, else the Uri's
 * own path.
 */
object UriUtils {
    fun getRealPathFromUri(context: Context, uri: Uri): String {
        val data = if (uri.scheme == "content") {
            // Only content Uris are queried, and use closes the cursor; a failed query, an empty
            // cursor or a null value all fall back to uri.path, then "".
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } else null
        return data ?: uri.path ?: ""
    }
}
