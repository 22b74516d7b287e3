package app.ui2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import app.binding.DialogLoadingBinding

abstract class BaseDialog<BD : androidx.viewbinding.ViewBinding, B : DialogBuilder>(
    var builder: B,
    context: Context
) : Dialog(context) {

    abstract fun createBinding(): DialogLoadingBinding

    abstract fun initViews()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // request throws.
        this.requestWindowFeature(1)

        val viewBinding = createBinding()
        this.setContentView(viewBinding.root)

        // With no window, the layout, dim and cancel settings below are all skipped.
        window?.apply {
            val layoutParam = this.attributes
            this.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Dims what lies behind the dialog by 0.7 on a scale from 0 to 1.
            layoutParam.dimAmount = 0.7f

            this.attributes = layoutParam
            this@BaseDialog.setCancelable(true)
            this@BaseDialog.setCanceledOnTouchOutside(true)
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initViews()
    }

    final override fun show() {
        super.show()
        // Set only after super.show, and again on every show, replacing any earlier dismiss
        // listener.
        setOnDismissListener(DialogDismissListener(this))
    }
}
