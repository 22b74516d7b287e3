package app.ui2

import android.content.DialogInterface

/**
 * A new one is attached on every show; it holds the dialog but does nothing on dismiss.
 */
class DialogDismissListener(
    val dialog: BaseDialog<*, *>
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        // Nothing else has to happen when the dialog is dismissed
    }
}
