/*
 * A compound view that inflates layout_item_main into itself and shows an icon and a label taken
 * from its XML attributes. The init block reads the ItemMain attributes, inflates the layout,
 * finds the two children by hand, builds the binding from them, and then fills in the icon and the
 * text.
 */
package com.dalvato.castto.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayoutItemMainBinding
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R
import androidx.viewbinding.ViewBindings

class CustomViewItemMain constructor(context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    lateinit var binding: LayoutItemMainBinding
    var name: String? = null
    /**
     * Stays 0 when the attribute is not set.
     */
    var src: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMain)
        // The indexes refer to the attributes' positions in the ItemMain styleable. If the
        // attribute is absent, name is null.
        name = typedArray.getString(0)
        src = typedArray.getResourceId(1, 0)
        // With attachToRoot set to true, inflate returns this view, which is why the cast to
        // ConstraintLayout later holds.
        val root = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_main, this, true)

        val icItem = ViewBindings.findChildViewById(R.id.ic_item, root) as AppCompatImageView?
        val txtName = icItem?.let { ViewBindings.findChildViewById(R.id.txt_name, root) as AppCompatTextView? }
        if (icItem == null || txtName == null) {
            val missingId: String =
                root.getResources().getResourceName(if (icItem == null) R.id.ic_item else R.id.txt_name)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        binding = LayoutItemMainBinding(root as ConstraintLayout, icItem, txtName)

        Glide.with(getContext()).load(src).into(binding.icItem)
        binding.txtName.setText(name)
    }
}
