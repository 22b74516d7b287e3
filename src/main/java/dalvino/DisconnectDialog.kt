/*
 * Asks the user to confirm disconnecting from a named device. onCreate builds the binding from the
 * inflated layout and shows the device name. It wires No to close the dialog and Yes to run
 * onConfirmCallback and then close. Closing through back or cancel runs no callback.
 */
package dalvino

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.app.AlertDialog
import app.binding.DisconnectDialogBinding
import app.media.MediaBaseActivity
import androidx.viewbinding.ViewBindings
import com.dalvato.castto.tv.R

class DisconnectDialog(
    context: MediaBaseActivity<*>,
    private val deviceName: String,
) : AlertDialog(context, R.style.StyleDialog) {

    /**
     * Must be set before Yes is tapped. When it is null, Yes only closes the dialog.
     */
    var onConfirmCallback: (() -> Unit)? = null
    /**
     * Assigned only in onCreate, which runs when the dialog is first created or shown.
     */
    lateinit var binding: DisconnectDialogBinding

    @SuppressLint("SetTextI18n", "NonConstantResourceId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the back key cancel the dialog without calling onConfirmCallback.
        setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_disconnect_device, null, false)
        // Views are checked in the order btn_no, btn_yes, name, txt_content, and the first one
        // missing throws NullPointerException with its resource name.
        val btnNo = ViewBindings.findChildViewById(R.id.btn_no, view) as TextView?
        if (btnNo != null) {
            val btnYes = ViewBindings.findChildViewById(R.id.btn_yes, view) as TextView?
            if (btnYes != null) {
                val name = ViewBindings.findChildViewById(R.id.name, view) as AppCompatTextView?
                if (name != null) {
                    // txt_content only has to exist and is not kept in the binding.
                    if ((ViewBindings.findChildViewById(R.id.txt_content, view) as AppCompatTextView?) != null) {
                        binding = DisconnectDialogBinding(
                            view as ConstraintLayout,
                            btnNo,
                            btnYes,
                            name,
                        )
                        // Shows deviceName exactly as given, so an empty name leaves the field
                        // blank.
                        name.text = deviceName
                        // Clears the window's default background so only the inflated layout
                        // draws.
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setContentView(binding.root)

                        binding.btnNo.setOnClickListener {
                            dismiss()
                        }

                        binding.btnYes.setOnClickListener {
                            // The callback runs before dismiss, while the dialog is still showing.
                            onConfirmCallback?.invoke()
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
