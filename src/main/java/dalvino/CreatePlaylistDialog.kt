/*
 * Shows a dialog for entering a playlist name, with a title, an optional prefilled name, a clear
 * icon, Cancel and Save. onCreateView builds the binding that every later step reads, and
 * onViewCreated fills it in and wires the buttons. Save hands the trimmed name to onSaveCallback
 * before closing. The soft keyboard is toggled when the view is created and toggled again on
 * dismiss.
 */
package dalvino

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.CreatePlaylistDialogBinding
import app.util.ActivityUtils
import androidx.viewbinding.ViewBindings
import com.dalvato.castto.tv.R
import android.content.DialogInterface

class CreatePlaylistDialog(private val title: String) : DialogFragment() {

    /**
     * Set only in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CreatePlaylistDialogBinding
    /**
     * Receives the trimmed name on Save. When it is null, Save just closes the dialog.
     */
    var onSaveCallback: ((String) -> Unit)? = null
    /**
     * Must be set before onViewCreated runs to prefill the field.
     */
    var initialName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The container is not used and nothing is attached here, because the fragment places the
        // returned root itself.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_create_playlist, null, false)
        // Each required view is looked up in turn. The first missing one throws
        // NullPointerException naming its resource ID, so later ones are never checked.
        val edtName = ViewBindings.findChildViewById(R.id.edt_name, view) as AppCompatEditText?
        if (edtName != null) {
            val ivClean = ViewBindings.findChildViewById(R.id.iv_clean, view) as AppCompatImageView?
            if (ivClean != null) {
                val tvCancel = ViewBindings.findChildViewById(R.id.tv_cancel, view) as AppCompatTextView?
                if (tvCancel != null) {
                    val tvSave = ViewBindings.findChildViewById(R.id.tv_save, view) as AppCompatTextView?
                    if (tvSave != null) {
                        val tvTitle = ViewBindings.findChildViewById(R.id.tv_title, view) as AppCompatTextView?
                        if (tvTitle != null) {
                            binding = CreatePlaylistDialogBinding(
                                view as ConstraintLayout,
                                edtName,
                                ivClean,
                                tvCancel,
                                tvSave,
                                tvTitle,
                            )
                            // Clears the window's default background so only the inflated layout
                            // draws. This is skipped when dialog is null.
                            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            return binding.root
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.resources.getResourceName(
                                        R.id.tv_title
                                    )
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    R.id.tv_save
                                )
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.tv_cancel
                            )
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.iv_clean
                        )
                    )
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.edt_name
                    )
                )
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Toggles the keyboard again, pairing with the toggle in onViewCreated. This is skipped
        // when the fragment has no activity or the activity's window is null.
        activity?.let {
            if (it.window != null) {
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    0
                )
            }
        }
        // Runs before super.onDismiss, and activity may be null here.
        ActivityUtils.onDialogDismissed(activity)
        super.onDismiss(dialog)
    }

    @SuppressLint("UseGetLayoutInflater", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (it.window != null) {
                // Toggles the keyboard with SHOW_FORCED so it opens along with the dialog when it
                // was hidden.
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        binding.tvTitle.text = title

        // The prefill happens before the watcher is attached, so the clear icon keeps its layout
        // visibility for this text.
        initialName?.let {
            binding.edtName.setText(it)
        }

        binding.edtName.addTextChangedListener(
            ClearButtonWatcher(this)
        )

        binding.ivClean.setOnClickListener {
            // Clearing the field fires the watcher, which hides the icon again.
            binding.edtName.setText("")
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvSave.setOnClickListener {
            // The check runs on the untrimmed text, so a name of only spaces passes and the
            // callback gets an empty string.
            if (binding.edtName.text.isNullOrEmpty()) {
                // Empty input keeps the dialog open and shows an error on the field.
                binding.edtName.error = getString(R.string.plz_enter_name)
            } else {
                onSaveCallback?.invoke(binding.edtName.text.toString().trim())
                dismiss()
            }
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
