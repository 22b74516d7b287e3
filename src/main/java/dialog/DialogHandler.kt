/*
 * handleDismiss only forwards the dialog, which may be null, to the handler's onDialogDismissed.
 */
package dialog

import android.content.DialogInterface

/** A part of a screen that hears when its dialog closes (DismissDispatcher's kinds other than 0). */
interface DialogHandler {
    fun onDialogDismissed(dialog: DialogInterface?)

    companion object {
        fun handleDismiss(handler: DialogHandler, dialog: DialogInterface?) = handler.onDialogDismissed(dialog)
    }
}
