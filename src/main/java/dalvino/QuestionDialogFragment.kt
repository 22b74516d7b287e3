/*
 * A transparent dialog fragment that shows a title and a message with cancel and OK buttons. The
 * text comes from the constructor properties and is placed on the views once they exist. OK runs
 * the optional onConfirm callback and then dismisses; cancel only dismisses.
 */
package dalvino

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

import app.binding.QuestionDialogBinding

class QuestionDialogFragment(var title: String, var content: String) :
    DialogFragment() {
    companion object {
        const val STATE_NONE = 0
    }

    lateinit var binding: QuestionDialogBinding

    /**
     * Receives Unit, so the callback gets no data; it only learns that OK was pressed.
     */
    var onConfirm: ((Unit) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates from the fragment's context, not from the inflater passed in, and attaches to
        // no parent.
        binding = QuestionDialogBinding.inflate(LayoutInflater.from(context))
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        binding.tvContent.text = content

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss, while the fragment is still attached.
        binding.tvOk.setOnClickListener {
            onConfirm?.invoke(Unit)
            dismiss()
        }
    }

}
