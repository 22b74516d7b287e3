/*
 * Runs one UI action picked by kind; only kind 1 does anything, and every other kind returns
 * without effect.
 */
package j1

import android.content.Context
import android.widget.Toast

/**
 * Posted to the UI thread by ui.BaseActivity.showMessage; kind 1 shows message as a short toast.
 */
class DispatchRunnable(private val kind: Int, private val message: String?, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
