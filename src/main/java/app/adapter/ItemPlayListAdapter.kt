/*
 * Binds three kinds of file models, RecentModel, ItemPlayListModel and FavoriteModel, into one
 * shared row layout, picking a branch by each item's runtime type. Each branch shows a thumbnail,
 * the file name and a subtitle made of a date or a play time plus the size. Audio files show
 * embedded artwork or an audio icon, and other files are loaded from their path through Glide. A
 * row tap goes to a per-type listener object. An icon tap goes to a listener that calls
 * itemFuncClickListener with the model and the row's position at tap time.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.ArtworkLoader
import app.binding.LayoutItemFileBinding
import app.explorer.ItemClickAction
import app.listeners.TaggedClickListener
import app.ui.click.ModelClickListener
import base.BaseListAdapter
import com.bumptech.glide.Glide
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.RecentModel
import util.FileNameUtil
import util.FileSizeUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * T is the item type, but binding only acts on RecentModel, ItemPlayListModel and FavoriteModel
 * items. itemFuncClickListener receives the model together with an adapter position.
 */
class ItemPlayListAdapter<T>(
    var context: Context,
    list: List<T>,
    var itemClickListener: (T) -> Unit,
    var itemFuncClickListener: (T, Int) -> (Unit)
) : BaseListAdapter<T, RecyclerView.ViewHolder>(context, list) {

    /**
     * Holders are recycled, so every branch sets all views and both listeners again instead of
     * relying on what an earlier bind left behind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FileViewHolder
        when (val model = items[position]) {
            is RecentModel -> {
                // Set explicitly in each branch so that a recycled row always shows its icon.
                holder.binding.iconView.visibility = View.VISIBLE
                // Only the exact string audio takes the artwork route. Any other type value is
                // loaded from its path as an image.
                if (model.type == "audio") {
                    // Embedded artwork when the file has one, otherwise the generic audio icon
                    val artwork: ByteArray? = ArtworkLoader.loadArtwork(context, model.path)
                    if (artwork != null) {
                        Glide.with(context).load(artwork).into(holder.binding.thumbnailImage)
                    } else {
                        holder.binding.thumbnailImage.setImageResource(R.drawable.ic_audio)
                    }
                } else {
                    Glide.with(context).load(model.path)
                        .into(holder.binding.thumbnailImage)
                }
                val size = FileSizeUtil.getFileSize(File(model.path))
                holder.binding.let {
                    // For recent items the default subtitle uses the stored created timestamp,
                    // while the other two branches use the file's modification time.
                    it.subtitleText.text =
                        SimpleDateFormat("dd/MM/yyyy").format(Date(model.created)) + " - " + size
                    it.titleText.text = FileNameUtil.getFileName(model.path)
                    // A positive duration, in milliseconds, replaces the date with a play time.
                    // Zero or a negative value keeps the date form.
                    if (model.duration > 0) {
                        it.subtitleText.text =
                            (if (model.duration >= 3600000) {
                                String.format("%02d:%02d:%02d", model.duration / 3600000, model.duration / 60000 % 60, model.duration / 1000 % 60)
                            } else {
                                // Below an hour the minutes are not wrapped. For example, 125000
                                // ms gives 02:05, and the largest value this branch can produce is
                                // 59:59.
                                String.format("%02d:%02d", model.duration / 60000, model.duration / 1000 % 60)
                            }) + " - " + size
                    }
                }
                holder.binding.root.setOnClickListener(ModelClickListener(1, this, model))
                // Generics are erased at runtime, so this cast always succeeds. It only gives the
                // compile-time type that RecentClickListener expects.
                holder.binding.iconView.setOnClickListener(
                    RecentClickListener(
                        this as ItemPlayListAdapter<RecentModel>,
                        model,
                        holder
                    )
                )
            }

            is ItemPlayListModel -> {
                holder.binding.iconView.visibility = View.VISIBLE
                if (model.type == "audio") {
                    val artwork: ByteArray? = ArtworkLoader.loadArtwork(context, model.path)
                    if (artwork != null) {
                        Glide.with(context).load(artwork).into(holder.binding.thumbnailImage)
                    } else {
                        holder.binding.thumbnailImage.setImageResource(R.drawable.ic_audio)
                    }
                } else {
                    Glide.with(context).load(model.path)
                        .into(holder.binding.thumbnailImage)
                }
                val size = FileSizeUtil.getFileSize(File(model.path))
                holder.binding.let {
                    // The date comes from the file's last-modified time on disk. A missing file
                    // yields 0, which formats as the 1970 epoch date in the local time zone.
                    it.subtitleText.text =
                        SimpleDateFormat("dd/MM/yyyy").format(Date(File(model.path).lastModified())) +
                                " - " + size
                    it.titleText.text = FileNameUtil.getFileName(model.path)
                    if (model.duration > 0) {
                        it.subtitleText.text =
                            (if (model.duration >= 3600000) {
                                String.format("%02d:%02d:%02d", model.duration / 3600000, model.duration / 60000 % 60, model.duration / 1000 % 60)
                            } else {
                                String.format("%02d:%02d", model.duration / 60000, model.duration / 1000 % 60)
                            }) + " - " + size
                    }
                }
                // Playlist rows pass 1 to TaggedClickListener for the row tap and use
                // PlayListItemClickListener for the icon.
                holder.binding.root.setOnClickListener(TaggedClickListener(1, this, model))
                holder.binding.iconView.setOnClickListener(
                    PlayListItemClickListener(
                        this as ItemPlayListAdapter<ItemPlayListModel>, model, holder
                    )
                )
            }

            is FavoriteModel -> {
                // Favorites follow the same display rules as playlist items, and only their click
                // handlers differ.
                holder.binding.iconView.visibility = View.VISIBLE
                if (model.type == "audio") {
                    val artwork: ByteArray? = ArtworkLoader.loadArtwork(context, model.path)
                    if (artwork != null) {
                        Glide.with(context).load(artwork).into(holder.binding.thumbnailImage)
                    } else {
                        holder.binding.thumbnailImage.setImageResource(R.drawable.ic_audio)
                    }
                } else {
                    Glide.with(context).load(model.path)
                        .into(holder.binding.thumbnailImage)
                }
                val size = FileSizeUtil.getFileSize(File(model.path))
                holder.binding.let {
                    it.subtitleText.text =
                        SimpleDateFormat("dd/MM/yyyy").format(Date(File(model.path).lastModified())) +
                                " - " + size
                    it.titleText.text = FileNameUtil.getFileName(model.path)
                    if (model.duration > 0) {
                        it.subtitleText.text =
                            (if (model.duration >= 3600000) {
                                String.format("%02d:%02d:%02d", model.duration / 3600000, model.duration / 60000 % 60, model.duration / 1000 % 60)
                            } else {
                                String.format("%02d:%02d", model.duration / 60000, model.duration / 1000 % 60)
                            }) + " - " + size
                    }
                }
                // Favorite row taps go through ItemClickAction with 2 rather than 1.
                holder.binding.root.setOnClickListener(ItemClickAction(2, this, model))
                holder.binding.iconView.setOnClickListener(
                    FavoriteClickListener(
                        this as ItemPlayListAdapter<FavoriteModel>,
                        model,
                        holder
                    )
                )
            }
        }
    }

    /**
     * All item types share one row layout, so viewType plays no part here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemFileBinding.bind(
            layoutInflater.inflate(R.layout.layout_item_file, parent, false)
        )
        return FileViewHolder(binding)
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the adapter and the
     * listener classes can name it directly.
     */
    class FileViewHolder(
        val binding: LayoutItemFileBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
