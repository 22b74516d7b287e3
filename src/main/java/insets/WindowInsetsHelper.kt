/*
 * Pads a view's top by the status bar height.
 */
package insets

import android.app.Activity
import android.view.View
import utils.StatusBarUtils

/** Keeps a full-screen layout's content below the status bar. */
object WindowInsetsHelper {
    fun applyInsets(view: View, activity: Activity) {
        // The top padding is replaced, not added to, so calling this twice keeps the same gap; the
        // other sides keep theirs.
        view.setPadding(view.paddingLeft, StatusBarUtils.getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }
}
