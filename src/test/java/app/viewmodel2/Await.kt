/*
 * Polls for up to ten seconds, draining the main looper before every check and sleeping 10 ms
 * between tries.
 */
package app.viewmodel2

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until check gives a value: the view model's jobs run on Dispatchers.IO and
 * post their results to the main thread.
 */
fun <T : Any> await(check: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // A null from check means not yet; the first non-null value is returned.
        check()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}
