/*
 * A single static debug log; a null message prints as the word null.
 */
package app.util

import android.util.Log

/**
 * Debug log of the app's steps, tagged with the calling class's simple name.
 */
object AppLogger {

    @JvmStatic
    fun log(caller: Class<*>, message: String?) {
        Log.d(caller.simpleName, message ?: "null")
    }
}
