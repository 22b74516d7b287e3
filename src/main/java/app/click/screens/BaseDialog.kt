/*
 * Base for full-screen dialogs with a transparent background. The content comes from a view
 * binding, and the texts and callbacks come from a DialogBuilder. onCreate inflates the binding,
 * sizes and dims the window, then calls bindText and then setupViews, so subclasses may use
 * binding in both. Cancel clicks go through ClickListener type 0. confirm runs builder.onConfirm
 * and then dismisses.
 */
package app.click.screens

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.clicklisteners.NavClickListener

abstract class BaseDialog<BD : ViewBinding, B : DialogBuilder>(val builder: B, context: Context) :
    Dialog(context) {

    open fun bindText() {
        getTitleView()?.let {
            it.text = builder.title ?: ""
        }
        getOkButton()?.let {
            // With a null or empty okText the button keeps its layout text and gets no click
            // handler here.
            if (!builder.okText.isNullOrEmpty()) {
                it.text = builder.okText
                it.setOnClickListener(NavClickListener(this, 2))
            }
        }
        getCancelButton()?.let {
            if (!builder.cancelText.isNullOrEmpty()) {
                it.text = builder.cancelText
                it.setOnClickListener(ClickListener(this, 0))
            }
        }
    }

    abstract fun setupViews()

    open fun confirm(data: HashMap<String, Any>) {
        builder.onConfirm?.invoke(this, data)
        dismiss()
    }

    final override fun show() {
        // The dismiss listener is attached only after show() has run, so builder.onDismiss fires
        // only for dialogs opened through show().
        super.show()
        setOnDismissListener(DismissListener(this))
    }

    open fun getOkButton(): TextView? = null
    open fun getCancelButton(): TextView? = null
    open fun getTitleView(): TextView? = null
    lateinit var binding: BD

    abstract fun createBinding(): BD

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = createBinding()
        setContentView(binding.root)
        window?.let {
            val wl = it.attributes
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            wl.dimAmount = 0.7f
            it.attributes = wl
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        bindText()
        setupViews()
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
