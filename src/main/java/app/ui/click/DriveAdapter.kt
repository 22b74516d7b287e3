/*
 * Binds Drive files from the shared mutable list to rows and decides for each item whether it is a
 * folder by its MIME type. Taps, long presses and the more button are routed to three optional
 * callbacks, and each does nothing while it is unset.
 */
package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFileBinding
import com.dalvato.castto.tv.R
import com.google.api.services.drive.model.File
import listeners.ItemActionListener

/**
 * The Drive screen's rows. A folder row opens through onItemClick; a file row asks for its
 * download, and a long press for its deletion, through onActionClick with the action and the row's
 * position; the row's more button goes to actionListener.
 */
class DriveAdapter(context: Context, @JvmField val list: MutableList<File>) :
    RecyclerView.Adapter<DriveAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)
    var onItemClick: ((File) -> Unit)? = null
    var onActionClick: ((File, Int, Int) -> Unit)? = null

    /** Hears a row's more button, with the button to anchor the row's menu to. */
    var actionListener: ItemActionListener<in File>? = null

    /** The file waiting to be pasted; its row is dimmed. */
    var selectedItem: File? = null

    class Holder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemFileBinding.inflate(inflater, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        val folder = item.mimeType == FOLDER_MIME
        holder.binding.textName.text = item.name
        // Folders show no size; a file without a size shows as zero bytes.
        holder.binding.textInfo.text = if (folder) "" else android.text.format.Formatter.formatShortFileSize(holder.itemView.context, item.getSize() ?: 0L)
        holder.binding.imageIcon.setImageResource(if (folder) R.drawable.ic_folder_default else R.drawable.ic_picture_default)
        // Rows are matched by id, so a different File object for the same Drive file is dimmed
        // too; a dimmed row is drawn at 30% opacity.
        holder.itemView.alpha = if (selectedItem != null && selectedItem?.id == item.id) 0.3f else 1.0f
        // Listeners are set again on every bind, so a recycled holder acts on its new item.
        holder.itemView.setOnClickListener {
            // The position is read when the row is clicked, so it reflects any moves since the row
            // was bound.
            if (folder) onItemClick?.invoke(item) else onActionClick?.invoke(item, ACTION_DOWNLOAD, holder.adapterPosition)
        }
        holder.binding.buttonMore.setOnClickListener { actionListener?.onAction(holder.binding.buttonMore, item) }
        holder.itemView.setOnLongClickListener {
            onActionClick?.invoke(item, ACTION_DELETE, holder.adapterPosition)
            // Returning true consumes the long press, so no tap fires after it.
            true
        }
    }

    companion object {
        /**
         * Passed as the second argument of onActionClick.
         */
        const val ACTION_DELETE = 1
        const val ACTION_DOWNLOAD = 2
        const val FOLDER_MIME = "application/vnd.google-apps.folder"
    }
}
