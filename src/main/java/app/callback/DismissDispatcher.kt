/*
 * Dialog dismiss listener that picks its action by kind: 0 makes the main screen's ad container
 * visible again, and any other value passes the dialog to DialogHandler.handleDismiss.
 */
package app.callback

import android.content.DialogInterface
import android.view.View
import com.dalvato.castto.tv.screen.MainActivity
import dialog.DialogHandler

class DismissDispatcher(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {
        when (kind) {
            // The target must match the kind, or the cast throws ClassCastException.
            0 -> {
                val activity = target as MainActivity
                activity.binding.frAds.visibility = View.VISIBLE
            }
            else -> {
                DialogHandler.handleDismiss(target as DialogHandler, p0)
            }
        }
    }

}
