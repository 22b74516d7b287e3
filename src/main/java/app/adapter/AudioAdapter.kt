/*
 * Shows audio files as rows with artwork, file name, duration and size, and passes taps back to
 * the two callbacks given at construction. onCreateViewHolder inflates the row layout and builds a
 * binding from four child views, then onBindViewHolder fills that binding from the AudioModel at
 * the bound position. Row taps go through SwitchClickListener with type 0, which calls
 * onItemClickListener. Taps on the more icon go through AudioMoreClickListener, which calls
 * onItemMoreClickListener. Both listeners read these properties when clicked, so reassigning them
 * later changes what rows that are already bound call.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.TimeFormatter
import app.util2.ArtworkLoader
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import app.binding.ItemRoundedImageBinding
import util.FileSizeUtil
import util.FileNameUtil
import java.io.File

class AudioAdapter constructor(
    context: Context,
    list: ArrayList<AudioModel>,
    itemClickListener: (AudioModel) -> Unit,
    itemMoreClickListener: (AudioModel, Int) -> Unit
) : BaseListAdapter<AudioModel, RecyclerView.ViewHolder>(context, list) {

    var context = context
    var onItemClickListener: ((AudioModel) -> Unit) = itemClickListener
    var onItemMoreClickListener: ((AudioModel, Int) -> Unit) = itemMoreClickListener

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_audio, viewGroup, false)
        // Binds the row views, reporting the first one missing from the layout
        var missingId = R.id.iv_more
        val moreView = androidx.viewbinding.ViewBindings.findChildViewById(R.id.iv_more, view) as AppCompatImageView?
        if (moreView != null) {
            missingId = R.id.iv_photo
            val photoView = androidx.viewbinding.ViewBindings.findChildViewById(R.id.iv_photo, view) as RoundedImageView?
            if (photoView != null) {
                missingId = R.id.tv_file_name
                val fileNameView = androidx.viewbinding.ViewBindings.findChildViewById(R.id.tv_file_name, view) as AppCompatTextView?
                if (fileNameView != null) {
                    missingId = R.id.tv_time
                    val timeView = androidx.viewbinding.ViewBindings.findChildViewById(R.id.tv_time, view) as AppCompatTextView?
                    if (timeView != null) {
                        // The root is cast to ConstraintLayout, so the item layout's root must be
                        // one.
                        return AudioViewHolder(
                            ItemRoundedImageBinding(view as ConstraintLayout, moreView, photoView, fileNameView, timeView)
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the checks stop at the first null. For
        // example, a layout that has the other three views but lacks tv_time reports tv_time's
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as AudioViewHolder
        val audioModel: AudioModel = items[i] as AudioModel
        // The artwork comes from ArtworkLoader; if that Glide load fails, the error request shows
        // the ic_audio drawable instead. path must be non-null here or the !! throws.
        Glide.with(context)
            .load(ArtworkLoader.loadArtwork(context, audioModel.path!!))
            .error(Glide.with(context).load(R.drawable.ic_audio))
            .into(holder.binding.avatarImage)
        // The subtitle joins the formatted duration and the file's size on disk with " - ".
        holder.binding.subtitleText.text =
            "${TimeFormatter.formatDuration(audioModel.duration)} - ${FileSizeUtil.getFileSize(File(audioModel.path))}"
        holder.binding.titleText.text =
            FileNameUtil.getFileName(audioModel.path)
        // Type 0 makes SwitchClickListener treat its third argument as the AudioModel and call
        // onItemClickListener.
        holder.binding.root.setOnClickListener(
            SwitchClickListener(0, this, audioModel)
        )
        // The holder is passed instead of i, so the position is read when the icon is tapped and
        // follows later moves in the list.
        holder.binding
            .imageView.setOnClickListener(
                AudioMoreClickListener(this, audioModel, holder)
            )
    }

    inner class AudioViewHolder(val binding: ItemRoundedImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}
