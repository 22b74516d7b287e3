/*
 * A two-button confirmation dialog. DialogDescriptorBuilder sets the title, labels and listeners
 * on a fresh DialogDescriptor, and build returns it. show attaches it to a fragment manager under
 * a fixed tag, and onCreateDialog builds the platform dialog from the fields as they are at that
 * moment.
 */
package app.click.screens

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * A question with an OK and a Cancel button, shown as a dialog fragment; each button runs its
 * listener with this dialog (which it may dismiss).
 */
open class DialogDescriptor : DialogFragment() {
    var title: String? = null
    var okText: String? = null
    var cancelText: String? = null
    var onOk: Builder.OnButtonClickListener? = null
    var onCancel: Builder.OnButtonClickListener? = null
    /** The dialog's input view (text and checkbox), when it was given one. */
    var binding: ViewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title)
        // A button is added only when its text is set; a null label leaves that button out even if
        // a listener was given.
        okText?.let { builder.setPositiveButton(it) { _, _ -> onOk?.onClick(this) } }
        cancelText?.let { builder.setNegativeButton(it) { _, _ -> onCancel?.onClick(this) } }
        return builder.create()
    }

    /**
     * Every dialog of this kind is shown under the same tag.
     */
    fun show(manager: FragmentManager) = show(manager, "DialogDescriptor")

    /** Holds the listener types the dialog's buttons take. */
    class Builder {
        // Declared as a fun interface, so a Kotlin lambda can be passed as the listener.
        fun interface OnButtonClickListener {
            fun onClick(dialog: DialogDescriptor)
        }
    }

    class DialogDescriptorBuilder {
        /**
         * Each builder holds one dialog, so calling build twice returns the same instance.
         */
        private val dialog = DialogDescriptor()

        fun title(title: String?) = apply { dialog.title = title }

        fun okButton(text: String?, listener: Builder.OnButtonClickListener) = apply {
            dialog.okText = text
            dialog.onOk = listener
        }

        fun cancelButton(text: String?, listener: Builder.OnButtonClickListener) = apply {
            dialog.cancelText = text
            dialog.onCancel = listener
        }

        // The same two buttons, under the names the Drive screen sets them with.
        fun positiveAction(text: String?, listener: Builder.OnButtonClickListener) = okButton(text, listener)

        fun negativeAction(text: String?, listener: Builder.OnButtonClickListener) = cancelButton(text, listener)

        fun build() = dialog
    }
}
