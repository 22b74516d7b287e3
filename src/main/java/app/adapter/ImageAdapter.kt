/*
 * Shows a list of ImageModel entries as rows inflated from item_queue_images. Each bind loads the
 * model's path with Glide into the row's icon and shows the selection background only when the
 * model is marked selected. The tap on a row goes to a CropClickListener built with the adapter
 * and model. The callback passed to the constructor is only stored in itemClickListener and is not
 * called here.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import app.binding.ItemActionBinding
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.ImageModel
import crop.CropClickListener
import java.util.ArrayList

class ImageAdapter(
    context: Context,
    list: ArrayList<ImageModel>,
    listenerClickItem: (ImageModel) -> Unit,
) :
    BaseListAdapter<ImageModel, RecyclerView.ViewHolder>(context, list) {
    private val context: Context
    var itemClickListener: (ImageModel) -> Unit


    init {
        this.context = context
        itemClickListener = listenerClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_queue_images, parent, false)
        val binding = ItemActionBinding.bind(view)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ImageViewHolder.
        val imageHolder = holder as ImageViewHolder
        val model = items.get(position)
        Glide.with(context).load(model.path).into(imageHolder.binding.iconRight)
        // Holders are recycled, so both branches are needed: a row that was selected before must
        // be reset to GONE.
        imageHolder.binding.bgSelected.visibility =
            if (model.isSelected) View.VISIBLE else View.GONE
        imageHolder.binding.root.setOnClickListener(
            CropClickListener(
                1,
                this,
                model
            )
        )
    }

    inner class ImageViewHolder(val binding: ItemActionBinding) : RecyclerView.ViewHolder(binding.root)
}
