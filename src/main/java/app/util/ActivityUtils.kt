/*
 * Holds the step that dialogs call on dismissal to restore the app's base activity to immersive
 * mode.
 */
package app.util

import android.app.Activity
import app.ui.BaseActivity

/**
 * Activity steps shared by the dialogs.
 */
object ActivityUtils {

    // A dialog with a text field brings the system bars back with the keyboard; once it is
    // dismissed the screen returns to immersive mode. Null or any other activity is left alone.
    @JvmStatic
    fun onDialogDismissed(activity: Activity?) {
        // The star projection matches a BaseActivity of any binding type.
        if (activity is BaseActivity<*>) {
            activity.applyImmersiveMode(activity.window)
        }
    }
}
