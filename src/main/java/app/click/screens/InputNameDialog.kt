/*
 * Text-input dialog built on BaseDialog. bindText fills the title, buttons, hint and any initial
 * text. confirm validates the input before handing it to onConfirm under the key "data input".
 */
package app.click.screens

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.dalvato.castto.tv.R
import app.binding.DialogInputNameBinding

class InputNameDialog(builder: Builder, context: Context) :
    BaseDialog<DialogInputNameBinding, InputNameDialog.Builder>(builder, context) {

    override fun getCancelButton() = binding.tvCancel

    override fun getOkButton() = binding.tvOk

    override fun getTitleView() = binding.tvTitle

    override fun createBinding() =
        DialogInputNameBinding.inflate(LayoutInflater.from(context), null, false)

    override fun confirm(datas: HashMap<String, Any>) {
        // An empty input is refused only when a hint is set: the error shows the hint and the
        // dialog stays open. With no hint, an empty string is confirmed.
        if (TextUtils.isEmpty(binding.edtInput.text.toString()) && !TextUtils.isEmpty(builder.hint))
            binding.llInputText.setError(context.getString(R.string.not_empty, builder.hint))
        else {
            datas["data input"] = binding.edtInput.text.toString()
            super.confirm(datas)
        }
    }

    override fun bindText() {
        super.bindText()
        if (!TextUtils.isEmpty(builder.hint))
            binding.llInputText.hint = builder.hint
        if (!TextUtils.isEmpty(builder.initialText)) {
            binding.edtInput.setText(builder.initialText)
            // Selecting the whole prefilled text lets typing replace it at once.
            binding.edtInput.selectAll()
        }
    }

    override fun setupViews() {
    }

    class Builder(context: Context) : DialogBuilder(context) {
        var hint: String? = null
        var initialText: String? = null
    }
}
