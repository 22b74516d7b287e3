/*
 * Binds ItemCrop entries to rows with a title and a Glide-loaded icon, and marks the one equal to
 * selectedItem with a colored title and a visible line view. Taps go through a kind-0
 * CropClickListener, which updates selectedItem, rebinds every row and then calls onItemSelected.
 */
package crop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R
import app.binding.ItemBaseCropBinding

class CropAdapter(context: Context, list: MutableList<ItemCrop>) :
        BaseListAdapter<ItemCrop, CropAdapter.CropViewHolder>(context, list) {

    /**
     * Starts on the first entry, so the list must not be empty; list[0] throws otherwise.
     */
    var selectedItem : ItemCrop = list[0]
    var context : Context = context

    var onItemSelected: ((ItemCrop) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CropViewHolder {
        val view = layoutInflater.inflate(R.layout.item_base_crop, parent, false)
        return CropViewHolder(view)
    }

    override fun onBindViewHolder(holder: CropViewHolder, position: Int) {
        var item = items[position]

        holder.binding.tvTitle.text = item.title
        Glide.with(context)
                .load(item.icon)
                .into(holder.binding.imCrop)

        // Data class equality compares all five fields; the else branch resets the color and line
        // on recycled rows.
        if (selectedItem == item) {
            holder.binding.tvTitle.setTextColor(context.resources.getColor(R.color.color_FBB418))
            holder.binding.viewLine.visibility = View.VISIBLE
        } else {
            holder.binding.tvTitle.setTextColor(context.resources.getColor(R.color.tokenWhite100))
            holder.binding.viewLine.visibility = View.INVISIBLE
        }
        // A new listener is created on each bind so it carries this position's current item, not
        // one that a recycled view showed before.
        holder.itemView.setOnClickListener(CropClickListener(0, this@CropAdapter, item))

    }

    inner class CropViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemBaseCropBinding

        init {
            val itemCropAdapter: View = itemView
            // Each lookup throws NullPointerException naming the missing id's resource, so a
            // layout without these views fails when the holder is created.
            val imCrop = itemCropAdapter.findViewById<AppCompatImageView>(R.id.im_crop)
                    ?: throw NullPointerException("Missing required view with ID: " + itemCropAdapter.resources.getResourceName(R.id.im_crop))
            val tvTitle = itemCropAdapter.findViewById<AppCompatTextView>(R.id.tv_title)
                    ?: throw NullPointerException("Missing required view with ID: " + itemCropAdapter.resources.getResourceName(R.id.tv_title))
            val viewLine = itemCropAdapter.findViewById<View>(R.id.view_line)
                    ?: throw NullPointerException("Missing required view with ID: " + itemCropAdapter.resources.getResourceName(R.id.view_line))
            // The cast requires the root view of item_base_crop to be a ConstraintLayout.
            binding = ItemBaseCropBinding(itemCropAdapter as ConstraintLayout, imCrop, tvTitle, viewLine)
        }
    }
}
