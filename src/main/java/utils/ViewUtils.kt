/*
 * Walks a view tree once and gives every view that is not an EditText a touch listener that hides
 * the keyboard.
 */
package utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Touching anywhere outside a text field closes the soft keyboard, as search screens want. */
object ViewUtils {
    fun setupUI(view: View, activity: Activity) {
        if (view !is EditText) {
            // Replaces any touch listener the view had; returning false leaves the touch
            // unhandled, so clicks and scrolling still work.
            view.setOnTouchListener { v, _ ->
                val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focused view's window token is used, else the touched view's.
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken ?: v.windowToken, 0)
                false
            }
        }
        if (view is ViewGroup) {
            // Recursion covers only the current children, so views added later get no listener.
            for (i in 0 until view.childCount) setupUI(view.getChildAt(i), activity)
        }
    }
}
