/*
 * Routes a list-row click to the owning adapter's item callback, choosing the casts by an integer
 * tag fixed at construction. const1 and const2 are held untyped and cast on every click, so a
 * mismatched pair throws ClassCastException only when the row is clicked.
 */
package app.listeners

import android.view.View
import app.files.FileItem
import app.ui.files.PlaylistHolder
import app.adapter.ItemPlayListAdapter
import com.dalvato.castto.tv.model.ItemPlayListModel

/**
 * Dispatches by tag: 0 needs a FileListAdapter.PlaylistHolder and a FileItem; any other tag needs
 * an ItemPlayListAdapter and an ItemPlayListModel.
 */
class TaggedClickListener(private val tag: Int, private val const1: Any, private val const2: Any) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val holder = const1 as PlaylistHolder
                val model = const2 as FileItem

                // Nothing happens when the owner has no listener set.
                holder.owner.itemClickListener?.onItemClick(model)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = const1 as ItemPlayListAdapter<ItemPlayListModel>
                val model = const2 as ItemPlayListModel

                holder.itemClickListener.invoke(model)
            }
        }
    }
}
