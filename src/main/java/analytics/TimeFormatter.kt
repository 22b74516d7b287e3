/*
 * Turns milliseconds into a clock string, showing hours only when there is at least one.
 */
package analytics

import java.util.Locale

/**
 * A duration in milliseconds as a clock: "mm:ss", or "h:mm:ss" from one hour on, e.g. 75000 gives
 * "01:15" and 3725000 gives "1:02:05".
 */
object TimeFormatter {

    @JvmStatic
    fun formatDuration(durationMs: Long): String {
        // Integer division drops the leftover milliseconds, so 59999 gives 00:59.
        val totalSeconds = durationMs / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
