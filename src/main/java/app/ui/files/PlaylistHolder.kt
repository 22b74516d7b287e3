/*
 * Pairs a playlist row's views with the Owner that supplies its listeners; both listeners are
 * nullable, so a tap may reach nobody.
 */
package app.ui.files

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.files.FileItem
import listeners.ItemClickListener

/**
 * A row of a playlist's file list. The row's taps read its adapter's listeners (owner) at click
 * time: the row itself goes to itemClickListener, its icon to itemActionListener.
 */
class PlaylistHolder(val owner: Owner, val binding: Views) : RecyclerView.ViewHolder(binding.root) {

    interface Owner {
        val itemClickListener: ItemClickListener<FileItem>?
        val itemActionListener: ActionListener?
    }

    /**
     * A fun interface, so a lambda that takes the tapped icon and its item can stand in for it.
     */
    fun interface ActionListener {
        fun onItemAction(icon: View, item: FileItem)
    }

    // The row's views: the row and its icon
    class Views(val root: View, val icon: View)
}
