/*
 * Dismisses the dialog whichever button index it receives.
 */
package alerts

import android.content.DialogInterface

/** The OK button of a plain alert: it only closes the alert. */
class OkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
