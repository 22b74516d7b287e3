/*
 * Button listener reporting false to its callback, then dismissing the dialog when non-null.
 */
package app.ui

import android.content.DialogInterface

class NegativeClickListener(
    private val result: (Boolean) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        result(false)
        di?.dismiss()
    }

}
