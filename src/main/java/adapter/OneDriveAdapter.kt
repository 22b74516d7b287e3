/*
 * Binds each FileItem to a row and shows folders with a folder icon and no size, files with their
 * formatted size. Taps and more-button presses are passed to two listeners the screen sets after
 * construction. The screen also sets pasteItem to mark one row, and clearPaste removes that mark
 * and redraws every row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFileBinding
import app.onedrive.model.FileItem
import com.dalvato.castto.tv.R

/**
 * The OneDrive screen's rows: a tap hands the item to the listener, the more button to the more
 * listener. The item waiting to be pasted is dimmed.
 */
class OneDriveAdapter(context: Context, @JvmField val list: MutableList<FileItem>) :
    RecyclerView.Adapter<OneDriveAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Both listeners are nullable, so taps that happen before the screen sets them do nothing.
     */
    private var listener: ((FileItem) -> Unit)? = null
    private var moreListener: ((FileItem) -> Unit)? = null
    /**
     * The item is matched by id. Assigning it directly does not redraw the rows; clearPaste does.
     */
    var pasteItem: FileItem? = null

    class Holder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: (FileItem) -> Unit) {
        this.listener = listener
    }

    fun setOnMoreListener(listener: (FileItem) -> Unit) {
        moreListener = listener
    }

    fun clearPaste() {
        pasteItem = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemFileBinding.inflate(inflater, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.binding.textName.text = item.name
        // A row counts as a folder whenever item.folder is non-null, and folders show no size.
        holder.binding.textInfo.text = if (item.folder != null) "" else android.text.format.Formatter.formatShortFileSize(holder.itemView.context, item.size)
        holder.binding.imageIcon.setImageResource(if (item.folder != null) R.drawable.ic_folder_default else R.drawable.ic_picture_default)
        // Only the row whose id equals the paste item's id is drawn at 0.3 alpha; every other row
        // is reset to full opacity, because holders are recycled.
        holder.itemView.alpha = if (pasteItem != null && pasteItem?.id == item.id) 0.3f else 1.0f
        // Click handlers are set again on each bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
        holder.binding.buttonMore.setOnClickListener { moreListener?.invoke(item) }
    }
}
