/*
 * Shows web media entries as rows from item_web_media. Each row has a Glide image, a name, a type
 * and an optional resolution. A tap creates a WebMediaClickListener that passes the row's model to
 * itemClickListener. The image shows the ic_web_media drawable while loading and again if the load
 * fails.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWebMediaBinding
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel

class WebMediaAdapter(
    val context: Context,
    list: List<VideoModel>,
    itemClickListener: (VideoModel) -> Unit,
) :
    BaseListAdapter<VideoModel, RecyclerView.ViewHolder>(context, list) {
    var itemClickListener: (VideoModel) -> Unit
    init {
        this.itemClickListener = itemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent, the layout_ attributes on the root of item_web_media are not applied
        // when inflating.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_web_media, null, false)

        val binding = ItemWebMediaBinding.bind(view)
        return WebMediaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val webHolder = holder as WebMediaViewHolder
        val model = items.get(position)

        // A non-empty thumb URL is loaded; otherwise Glide loads the media path itself.
        if (model.thumb.isNotEmpty()) {
            Glide.with(context)
                .load(model.thumb)
                .thumbnail(0.1f)
                .error(Glide.with(context).load(R.drawable.ic_web_media))
                .placeholder(R.drawable.ic_web_media)
                .into(webHolder.binding.ivVideo)
        }else{
            Glide.with(context)
                .load(model.path)
                .thumbnail(0.1f)
                .error(Glide.with(context).load(R.drawable.ic_web_media))
                .placeholder(R.drawable.ic_web_media)
                .into(webHolder.binding.ivVideo)
        }
        webHolder.binding.tvFileName.text = model.name
        webHolder.binding.tvFileType.text = model.type
        // Only a positive height is shown, so 720 shows "720" and 0 hides the block. Both branches
        // set visibility because holders are recycled.
        if (model.height > 0) {
            webHolder.binding.tvResolution.text = model.height.toString()
            webHolder.binding.llResolution.visibility = View.VISIBLE
        } else {
            webHolder.binding.llResolution.visibility = View.GONE
        }
        webHolder.binding.root.setOnClickListener(
            WebMediaClickListener(
                this,
                model
            )
        )
    }

    inner class WebMediaViewHolder(val binding: ItemWebMediaBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
