/*
 * Routes a view click to one callback chosen by kind, casting target and argument to the types
 * that branch expects, so a mismatched pair throws ClassCastException only when the view is
 * clicked. Kind 0 sends a Record to the owner's clickListener, and kind 1 sends the row icon with
 * a FileItem to the owner's itemActionListener.
 */
package app.ui.click

import android.view.View
import app.files.FileItem
import app.records.Record
import app.ui.files.PlaylistHolder
import com.ironsource.sdk.k.e_2

class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_ADAPTER_ITEM -> {
                // A null listener on the owner turns the click into a no-op in this branch and the
                // next.
                val holder = target as FileListAdapter.FileViewHolder
                (argument as Record).let { item ->
                    holder.owner.clickListener?.onItemClick(item)
                }
            }

            KIND_PLAYLIST_ACTION_PRIMARY -> {
                val holder = target as PlaylistHolder
                (argument as FileItem).let { item ->
                    holder.owner.itemActionListener?.let { listener ->
                        val icon = holder.binding.icon
                        holder.adapterPosition
                        listener.onItemAction(icon, item)
                    }
                }
            }

            else -> {
                // Every kind other than 0 and 1 lands here, so any such value needs a target and
                // argument of these types.
                val handler = target as e_2
                (argument as e_2.b_2).let { event ->
                    handler.a?.a(event)
                }
            }
        }
    }

    private companion object {
        const val KIND_ADAPTER_ITEM = 0
        const val KIND_PLAYLIST_ACTION_PRIMARY = 1
    }
}
