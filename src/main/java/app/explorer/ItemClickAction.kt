/*
 * One OnClickListener type serving two adapters, chosen by kind; target and argument are cast to
 * the types that kind expects.
 */
package app.explorer

import android.view.View
import app.adapter.ItemPlayListAdapter
import com.dalvato.castto.tv.model.FavoriteModel
import com.dropbox.core.v2.files.Metadata

/**
 * A row tap: kind 0 is an explorer row of FileAdapter, whose item goes to the adapter's
 * clickListener (none set: the tap does nothing); any other kind is a favourite row of
 * ItemPlayListAdapter, handed to its itemClickListener.
 */
class ItemClickAction(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target of the wrong type for the kind throws ClassCastException when the row
                // is tapped.
                val holder = target as FileAdapter.FileViewHolder
                holder.adapter.clickListener?.invoke(argument as Metadata)
            }

            else -> {
                // The adapter's type argument is erased, so this cast is unchecked; only the cast
                // of argument to FavoriteModel is checked.
                @Suppress("UNCHECKED_CAST")
                val adapter = target as ItemPlayListAdapter<FavoriteModel>
                adapter.itemClickListener.invoke(argument as FavoriteModel)
            }
        }
    }
}
