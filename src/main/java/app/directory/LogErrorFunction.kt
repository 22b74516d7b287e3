package app.directory

import android.util.Log

/**
 * Writes a fixed error entry under tag LoadImage and returns Log.e's result.
 */
object LogErrorFunction : Function0<Int> {
    override fun invoke(): Int {
        return Log.e("LoadImage", "Error")
    }
}
