/*
 * Forwards a dialog's dismissal to its builder's onDismiss callback, when one is set.
 */
package app.click.screens

import android.content.DialogInterface

class DismissListener(val dialog: BaseDialog<*, *>): DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        dialog.builder.onDismiss?.invoke()
    }
}
