/*
 * Shows a list of remote images, loading each one from its URL into a single image view and
 * handling taps through PhotoClickListener. PhotoViewHolder binds the image view in its
 * constructor and throws if the layout lacks it, so a bad layout fails when the holder is created
 * rather than at bind time. onItemClickListener starts null.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.dalvato.castto.tv.R
import images.ImageItem
import app.binding.ItemImageBinding

class PhotoOnlineAdapter constructor(context: Context, list: ArrayList<ImageItem>) :
    BaseListAdapter<ImageItem, RecyclerView.ViewHolder>(context, list) {

    var context = context
    var onItemClickListener: ((ImageItem) -> Unit)? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(
            layoutInflater.inflate(
                R.layout.item_photo_online,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as PhotoOnlineAdapter.PhotoViewHolder
        val onlineImage: ImageItem = items[i] as ImageItem
        // The request is resized to a square whose side is the _100sdp dimension in pixels. A
        // thumbnail at 0.1 of that size is shown while the full image loads.
        val img = holder.outer.context.resources.getDimensionPixelSize(R.dimen._100sdp)
        Glide.with(context).load(onlineImage.url)
            .apply(RequestOptions().override(img, img))
            .thumbnail(0.1f)
            .into(holder.binding.imageView)
        holder.binding.imageView.setOnClickListener(PhotoClickListener(this, onlineImage))
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemImageBinding
        val outer: PhotoOnlineAdapter
            get() = this@PhotoOnlineAdapter

        init {
            val imageView = androidx.viewbinding.ViewBindings.findChildViewById(R.id.iv_photo, itemView) as RoundedImageView?
            if (imageView == null) {
                val resourceName = itemView.resources.getResourceName(R.id.iv_photo)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // The item root must be a ConstraintLayout or this cast throws.
            binding = ItemImageBinding(itemView as ConstraintLayout, imageView)
        }
    }
}
