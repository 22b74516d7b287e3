/*
 * Builder copies the message, titles and listeners onto a new MessageDialog, which builds a
 * platform AlertDialog from them in onCreateDialog. A button appears only when its title is set,
 * and its click goes through run to whichever kind of listener it holds.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.click.screens.DialogDescriptor

/**
 * A message with a positive and a negative button. A button's listener is either a
 * (DialogInterface, Int) -> Unit or a DialogDescriptor.Builder.OnButtonClickListener, which gets
 * this dialog.
 */
class MessageDialog : DialogDescriptor() {
    var message: String? = null
    var negativeTitle: String? = null
    var positiveTitle: String? = null
    var negativeListener: Any? = null
    var positiveListener: Any? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setMessage(message)
        negativeTitle?.let { builder.setNegativeButton(it) { d, which -> run(negativeListener, d, which) } }
        positiveTitle?.let { builder.setPositiveButton(it) { d, which -> run(positiveListener, d, which) } }
        return builder.create()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(listener: Any?, dialog: DialogInterface, which: Int) {
        // A null listener or one of another type does nothing; the button still closes the dialog,
        // as AlertDialog buttons do.
        when (listener) {
            is DialogDescriptor.Builder.OnButtonClickListener -> listener.onClick(this)
            is Function2<*, *, *> -> (listener as (DialogInterface, Int) -> Unit)(dialog, which)
        }
    }

    class Builder {
        var message: String? = null
        var negativeTitle: String? = null
        var positiveTitle: String? = null
        var negativeListener: Any? = null
        var positiveListener: Any? = null

        fun build() = MessageDialog().also {
            it.message = message
            it.negativeTitle = negativeTitle
            it.positiveTitle = positiveTitle
            it.negativeListener = negativeListener
            it.positiveListener = positiveListener
        }
    }
}
