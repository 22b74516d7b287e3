/*
 * Button listener reporting true to its callback, then dismissing the dialog when non-null.
 */
package app.ui

import android.content.DialogInterface

class PositiveClickListener(
    private val result: (Boolean) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        result(true)
        di?.dismiss()
    }

}
