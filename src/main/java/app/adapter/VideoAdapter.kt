/*
 * Shows video files as rows from item_videos. Each row has a small Glide thumbnail, a duration and
 * file size line, and the file name. The row tap goes to VideoItemClickListener, which calls
 * itemClickListener. The more button goes to VideoMoreClickListener, which calls
 * itemMoreClickListener with the holder's position. Both callbacks are read when tapped, so
 * reassigning them changes later taps.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import app.binding.ItemVideosBinding
import util.FileSizeUtil
import util.FileNameUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.VideoModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.TimeZone

class VideoAdapter(
    context: Context,
    list: ArrayList<VideoModel>,
    itemClickListener: (VideoModel) -> Unit,
    itemMoreClickListener: (VideoModel, Int) -> Unit,

    ) :
    BaseListAdapter<VideoModel, RecyclerView.ViewHolder>(context, list) {
    private val context: Context
    var itemClickListener = itemClickListener
    var itemMoreClickListener = itemMoreClickListener

    init {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        view = layoutInflater.inflate(R.layout.item_videos, parent, false)
        val binding = ItemVideosBinding.bind(view)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoHolder = holder as VideoViewHolder
        val model = items.get(position)
        // The image is decoded at 100 by 100 pixels, and a 10 percent size preview shows first,
        // which keeps list scrolling light.
        Glide.with(context).load(model.path).apply(RequestOptions().override(100, 100))
            .thumbnail(0.1f)
            .into(videoHolder.binding.ivPhoto)
        // The duration is in milliseconds. 3600000 is one hour, so 3725000 formats as 01:02:05 and
        // 125000 as 02:05.
        val duration = model.duration
        val sdf = if (duration >= 3600000) {
            // UTC stops the local zone offset from being added to the millisecond value.
            SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(duration)
        } else {
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(duration)
        }
        // The result reads like "02:05 - " followed by the size string from FileSizeUtil for the
        // file at the model's path.
        videoHolder.binding.tvTime.text = "$sdf - " + FileSizeUtil.getFileSize(File(model.path))
        videoHolder.binding.tvFileName.text = FileNameUtil.getFileName(model.path)
        videoHolder.binding.root.setOnClickListener(
            VideoItemClickListener(
                this,
                model
            )
        )
        videoHolder.binding.ivMore.setOnClickListener(
            VideoMoreClickListener(
                this,
                model,
                videoHolder
            )
        )
    }

    inner class VideoViewHolder(val binding: ItemVideosBinding) : RecyclerView.ViewHolder(binding.root)
}
