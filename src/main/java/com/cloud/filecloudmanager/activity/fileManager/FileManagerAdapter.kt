/*
 * A RecyclerView adapter over items, which its owner fills. Each bind sets the name, the path, an
 * icon by kind and a selection dot read from the activity's selectedPaths, then attaches a
 * FileItemClickListener to the row.
 */
package com.cloud.filecloudmanager.activity.fileManager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemFileBinding
import app.clicklisteners.FileItemClickListener
import com.dalvato.castto.tv.R

/** The rows of one folder; a selected file shows a tick. Clicks go to listener. */
class FileManagerAdapter(private val activity: FileManagerActivity) : RecyclerView.Adapter<FileManagerAdapter.FileViewHolder>() {

    interface ItemListener {
        fun onItemClick(position: Int, item: FileInfo)
    }

    val items = ArrayList<FileInfo>()
    var listener: ItemListener? = null

    /**
     * Counts files only, the total in the activity's n/total counter; items also holds folders and
     * the parent link.
     */
    fun itemCount(): Int = items.count { !it.isDirectory }

    /**
     * Rebinds every row, for changes that touch the whole selection at once.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(this, LayoutItemFileBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_file, parent, false)))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = items[position]
        holder.binding.titleText.text = item.name
        // Folders show no subtitle; files show their full path.
        holder.binding.subtitleText.text = if (item.isDirectory) "" else item.path
        holder.binding.thumbnailImage.setImageResource(if (item.isDirectory) R.drawable.ic_folder_default else R.drawable.ic_txt)
        // A linear search of the selection list on each bind, so the dot always matches
        // selectedPaths.
        holder.binding.iconView.setImageResource(if (item.path in activity.selectedPaths) R.drawable.ic_dot_selected else R.drawable.ic_dot_not_select)
        // A new listener on each bind, so a recycled holder carries the item it shows now.
        holder.binding.root.setOnClickListener(FileItemClickListener(holder, item, 0))
    }

    class FileViewHolder(val adapter: FileManagerAdapter, val binding: LayoutItemFileBinding) : RecyclerView.ViewHolder(binding.root)
}
