/*
 * Builder collects the texts and actions, and build copies them onto a new ConfirmDialog, whose
 * onCreateView puts them on the inflated layout. The values live only in the fragment's fields,
 * not in its arguments. Unset actions do nothing and unset texts leave the message and buttons
 * blank.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ConfirmDialogBinding

/**
 * A question with a yes and a no button; each runs its action, then the dialog closes (yes with a
 * confirm listener hands the dialog to it, which closes it).
 */
class ConfirmDialog : DialogFragment() {
    var message: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    var negativeAction: () -> Unit = {}
    var positiveAction: () -> Unit = {}
    var onConfirm: Builder.OnConfirmListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ConfirmDialogBinding.inflate(inflater, container, false)
        binding.name.text = message
        binding.btnNo.text = negativeText
        binding.btnYes.text = positiveText
        // The no button always closes the dialog after its action.
        binding.btnNo.setOnClickListener { negativeAction(); dismiss() }
        // onConfirm returns Unit, never null, so dismiss runs here only when no confirm listener
        // is set; with one, the listener alone decides when the dialog closes.
        binding.btnYes.setOnClickListener { positiveAction(); onConfirm?.onConfirm(this) ?: dismiss() }
        return binding.root
    }

    /**
     * Shows under the fixed tag "ConfirmDialog".
     */
    fun show(manager: FragmentManager) = show(manager, "ConfirmDialog")

    class Builder {
        /** Hears the yes button with the dialog, which it dismisses itself. */
        fun interface OnConfirmListener {
            fun onConfirm(dialog: ConfirmDialog)
        }

        var message: String? = null
        var negativeText: String? = null
        var positiveText: String? = null
        var negativeAction: () -> Unit = {}
        var positiveAction: () -> Unit = {}
        var onConfirm: OnConfirmListener? = null

        fun build() = ConfirmDialog().also {
            it.onConfirm = onConfirm
            it.message = message
            it.negativeText = negativeText
            it.positiveText = positiveText
            it.negativeAction = negativeAction
            it.positiveAction = positiveAction
        }
    }
}
