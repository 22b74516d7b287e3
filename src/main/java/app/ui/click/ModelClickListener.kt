/*
 * Routes a view click by kind, casting target and argument at click time, so a wrong pairing
 * throws ClassCastException only when clicked. Kind 0 hands the row's buttonMore view and a Record
 * to the owner's longClickListener, even though this listener runs on a plain click.
 */
package app.ui.click

import android.view.View
import app.records.Record
import app.adapter.ItemPlayListAdapter
import com.dalvato.castto.tv.model.RecentModel

class ModelClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_ADAPTER_ACTION_SECONDARY -> {
                val holder = target as FileListAdapter.FileViewHolder
                (argument as Record).let { item ->
                    holder.owner.longClickListener?.let { listener ->
                        val icon = holder.binding.buttonMore
                        holder.adapterPosition
                        listener.onAction(icon, item)
                    }
                }
            }

            else -> {
                // Every kind other than 0 is a recent row of ItemPlayListAdapter, handed to its
                // itemClickListener.
                @Suppress("UNCHECKED_CAST")
                val adapter = target as ItemPlayListAdapter<RecentModel>
                val item = argument as RecentModel
                adapter.itemClickListener.invoke(item)
            }
        }
    }

    private companion object {
        const val KIND_ADAPTER_ACTION_SECONDARY = 0
    }
}
