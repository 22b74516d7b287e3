/*
 * Lists image files as rows with a small Glide thumbnail, the file size and the name. A row tap
 * reaches itemClickListener through FileItemClickListener and onImageSelected. An icon tap reaches
 * itemMoreClickListener through ImageClickListener, along with the row position.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRoundedPhotoBinding
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.ImageModel
import app.clicklisteners.FileItemClickListener
import images.ImageSelectionHost
import util.FileNameUtil
import util.FileSizeUtil
import java.io.File

class PhotoAdapter(
    var context: Context,
    list: ArrayList<ImageModel>,
    var itemClickListener: (ImageModel) -> Unit,
    var itemMoreClickListener: (ImageModel, Int) -> Unit
) : BaseListAdapter<ImageModel?, RecyclerView.ViewHolder>(context, list), ImageSelectionHost {

    // The row click arrives here through FileItemClickListener(this, model, 1)
    override fun onImageSelected(image: ImageModel) {
        itemClickListener.invoke(image)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhotoViewHolder
        // The list type allows null items, but a null here fails this cast with an exception, so
        // every bound position must hold a model.
        val model: ImageModel = items[position] as ImageModel
        // The request is sized to 100x100 px. thumbnail(0.1f) first shows a version at one tenth
        // of that size while the full request loads.
        Glide.with(context).load(model.path)
            .apply(
                RequestOptions()
                    .override(100, 100)
            ).thumbnail(0.1f).into(holder.binding.thumbnailImage)
        // path!! throws if a model has no path, and both the size and the name depend on it.
        holder.binding.subtitleText.text = FileSizeUtil.getFileSize(File(model.path!!))
        holder.binding.titleText.text = FileNameUtil.getFileName(model.path)
        holder.binding.root.setOnClickListener(FileItemClickListener(this, model, 1))
        holder.binding.iconView.setOnClickListener(ImageClickListener(this, model, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRoundedPhotoBinding.bind(
            layoutInflater.inflate(R.layout.item_photo, parent, false)
        )
        return PhotoViewHolder(binding)
    }

    class PhotoViewHolder(
        val binding: ItemRoundedPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
