/*
 * Reads the status bar height from the platform's own dimension resource.
 */
package utils

import android.content.Context

/**
 * Height of the system status bar, which full-screen layouts add as top padding; 0 when the
 * system does not define it.
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // The dimension is found by name in the "android" package; getDimensionPixelSize rounds it
        // to whole pixels.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
