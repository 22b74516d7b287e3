/*
 * Shows a confirmation dialog whose message can be replaced before it is built, with No and Yes
 * each wired to a callback passed to the constructor. onCreate reads message once, builds the
 * binding from the inflated layout and attaches the button handlers. Changing message after that
 * does not change the shown text.
 */
package dalvino

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ConfirmDialogBinding
import app.media.ActionWrapper
import app.media.DialogType
import androidx.viewbinding.ViewBindings
import com.dalvato.castto.tv.R

/**
 * A Yes/No dialog. No runs cancelCallback and Yes runs acceptCallback; each button then closes
 * the dialog.
 */
class ExitConfirmDialog(
    context: Context, val cancelCallback: DialogType, val acceptCallback: ActionWrapper,
) : AlertDialog(context, R.style.StyleDialog) {

    /**
     * Assigned only in onCreate, and both the message text and the button handlers are read from
     * it there.
     */
    lateinit var binding: ConfirmDialogBinding
    /**
     * Read once in onCreate. When it is left empty, the layout's own text in name stays.
     */
    var message = ""

    @SuppressLint("NonConstantResourceId", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key can cancel the dialog, which runs neither callback.
        setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false)
        // Views are checked in order, and the first missing one throws NullPointerException naming
        // its resource before any content is set.
        val btnNo = ViewBindings.findChildViewById(R.id.btn_no, view) as TextView?
        if (btnNo != null) {
            val btnYes = ViewBindings.findChildViewById(R.id.btn_yes, view) as TextView?
            if (btnYes != null) {
                val name = ViewBindings.findChildViewById(R.id.name, view) as AppCompatTextView?
                if (name != null) {
                    // txt_content must be present but is not held in the binding.
                    if ((ViewBindings.findChildViewById(R.id.txt_content, view) as AppCompatTextView?) != null) {
                        binding = ConfirmDialogBinding(
                            view as ConstraintLayout,
                            btnNo,
                            btnYes,
                            name,
                        )
                        // For example, "Quit now?" replaces the text in name, while "" keeps the
                        // layout default.
                        if (message.isNotEmpty()) {
                            binding.name.text = message
                        }
                        // Clears the window's default background so only the inflated layout
                        // draws.
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setContentView(binding.root)

                        // Each callback runs before dismiss, while the dialog is still showing.
                        binding.btnNo.setOnClickListener {
                            cancelCallback.invoke()
                            dismiss()
                        }

                        binding.btnYes.setOnClickListener {
                            acceptCallback.invoke()
                            dismiss()
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    R.id.txt_content
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.name
                            )
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.btn_yes
                        )
                    )
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.btn_no
                    )
                )
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
