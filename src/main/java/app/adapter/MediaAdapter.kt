/*
 * Shows a queue of mixed media items. Each row has a thumbnail, a file name and a subtitle of date
 * or duration plus size, and the row whose path equals currentPath is highlighted.
 * onBindViewHolder branches on the item's runtime type to pick the path, modification time,
 * duration and thumbnail source, then formats the text and colors in one shared step. Each row's
 * path sits in a Ref.ObjectRef that is handed to both click listeners; they compare it with
 * currentPath when tapped and ignore taps on the current item. Both callbacks start null, so taps
 * do nothing until the caller assigns them.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util2.ArtworkLoader
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.VideoModel
import app.mediafile.MediaFileItem
import app.binding.ItemPhotoBinding
import util.FileSizeUtil
import util.FileNameUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Every item must be an ImageModel, AudioModel, VideoModel or MediaFileItem. For any other type
 * path.element stays null and the later path.element!! throws.
 */
class MediaAdapter<T>(context: FragmentActivity, list: ArrayList<T>) :
    BaseListAdapter<T, RecyclerView.ViewHolder>(context, list) {

    var context: Context = context
    var onItemClickListener: ((T) -> Unit)? = null
    var onItemMoreClickListener: ((T, Int) -> Unit)? = null
    /**
     * Path of the current item, compared by string equality during binding and in both click
     * listeners. Assigning it does not rebind any row by itself.
     */
    var currentPath = ""


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_queue, viewGroup, false)
        // Binds the row views, reporting the first one missing from the layout
        var missingId = R.id.iv_close
        val closeView = androidx.viewbinding.ViewBindings.findChildViewById(R.id.iv_close, view) as AppCompatImageView?
        if (closeView != null) {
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
                        return QueueViewHolder(
                            ItemPhotoBinding(view as ConstraintLayout, closeView, photoView, fileNameView, timeView)
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the checks stop at the first null. For
        // example, a layout without iv_close reports iv_close, and the other views are never
        // looked up.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        val holder = viewHolder as MediaAdapter<T>.QueueViewHolder
        val media = items[i]
        // A new holder object is made on each bind. The listeners keep this reference, so they see
        // the path set in the branches below.
        val path: kotlin.jvm.internal.Ref.ObjectRef<String> = kotlin.jvm.internal.Ref.ObjectRef()
        var time = 0L
        // duration stays 0 for images, which keeps the date form of the subtitle below.
        var duration = 0L
        if (media is ImageModel) {
            path.element = media.path
            time = File(path.element!!).lastModified()
            Glide.with(holder.outer.context).load(media.path).into(holder.binding.photoView)
        } else if (media is AudioModel) {
            path.element = media.path
            time = File(path.element!!).lastModified()
            duration = media.duration
            // The audio thumbnail comes from ArtworkLoader; when that returns null, the ic_audio
            // drawable is set directly instead of through Glide.
            val bitmap = ArtworkLoader.loadArtwork(holder.outer.context, media.path!!)

            if (bitmap != null) {
                Glide.with(holder.outer.context).load(bitmap).into(holder.binding.photoView)
            } else {
                holder.binding.photoView.setImageResource(R.drawable.ic_audio)
            }
        } else if (media is VideoModel) {
            path.element = media.path
            time = File(path.element!!).lastModified()
            duration = media.duration
            Glide.with(holder.outer.context).load(media.path).into(holder.binding.photoView)
        } else if (media is MediaFileItem) {
            path.element = media.path
            time = File(path.element!!).lastModified()
            duration = media.duration
            // Only the exact string TYPE_AUDIO takes the artwork route; every other media type
            // loads the file path through Glide.
            if (media.mediaType == "TYPE_AUDIO") {
                val bitmap = ArtworkLoader.loadArtwork(holder.outer.context, media.path)
                if (bitmap != null) {
                    Glide.with(holder.outer.context).load(bitmap).into(holder.binding.photoView)
                } else {
                    holder.binding.photoView.setImageResource(R.drawable.ic_audio)
                }
            } else {
                Glide.with(holder.outer.context).load(media.path).into(holder.binding.photoView)
            }
        }


        // The default subtitle is the last-modified time as day/month/four-digit year in the
        // device time zone, then " - " and the size.
        val size = FileSizeUtil.getFileSize(File(path.element!!))
        holder.binding.subtitleText.text = "${
            SimpleDateFormat("dd/MM/yyyy").format(
                Date(time)
            )
        } - $size"
        holder.binding.titleText.text = FileNameUtil.getFileName(path.element!!)

        // A positive duration replaces the date with the length. From 3,600,000 ms up, it uses
        // HH:mm:ss; below that, mm:ss. Both use UTC, so the millisecond count formats as elapsed
        // time. For example, 125,000 ms gives 02:05 and 3,725,000 ms gives 01:02:05.
        if (duration > 0) {
            holder.binding.subtitleText.text = StringBuilder()
                .append(if (duration >= 1000 * 60 * 60) SimpleDateFormat("HH:mm:ss").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(duration) else SimpleDateFormat(
                    "mm:ss"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(duration))
                .append(" - ")
                .append(size)
                .toString()

        }

        // The current row gets a fixed highlight background and white text. Every other row is
        // reset to transparent with the normal text color, because a recycled holder keeps the
        // colors of the item it showed before.
        if (path.element == currentPath) {
            holder.binding.root.setBackgroundColor(Color.parseColor("#80002884"))
            holder.binding.titleText.setTextColor(Color.WHITE)
            holder.binding.subtitleText.setTextColor(Color.WHITE)
        } else {
            holder.binding.root.setBackgroundColor(Color.TRANSPARENT)
            holder.binding.titleText.setTextColor(
                context.resources.getColor(R.color.color_222222)
            )
            holder.binding.subtitleText.setTextColor(
                context.resources.getColor(R.color.color_222222)
            )
        }
        // The listener itself drops taps on the current row, so the callback fires only for other
        // items.
        holder.binding.root.setOnClickListener(
            QueueItemClickListener(
                path, this, media
            )
        )
        // The holder is passed so the adapter position is read when the icon is tapped.
        holder.binding.imageView.setOnClickListener(
            QueueItemMoreClickListener(
                path, this, media, holder
            )
        )
    }


    /**
     * outer exposes the enclosing adapter, so bind code can reach the adapter's context through
     * the holder.
     */
    inner class QueueViewHolder(var binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val outer: MediaAdapter<T>
            get() = this@MediaAdapter
    }


}
