package app.ui2

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogLoadingBinding

class LoadingDialog(
    context: Context, builder: Builder
) : BaseDialog<DialogLoadingBinding, Builder>(builder, context) {
    /**
     * Inflates from the dialog's own context; initViews then has nothing to set up.
     */
    override fun createBinding(): DialogLoadingBinding
        = DialogLoadingBinding.inflate(LayoutInflater.from(context))

    override fun initViews() { }

    class Builder(context: Context) : DialogBuilder(context)
}
