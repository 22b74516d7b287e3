package app.ui.click

import android.view.View
import app.records.Record
import app.ui.playlist.ItemPlayListAdapter
import com.dalvato.castto.tv.model.ItemPlayListModel

class ModelClickListener(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // A missing action listener makes the click a no-op, not an error.
            KIND_ADAPTER_ACTION_SECONDARY -> {
                val holder = target as AdapterHolder
                (argument as Record).let { item ->
                    holder.owner.itemActionListener?.let { listener ->
                        val icon = holder.binding.icon
                        holder.adapterPosition
                        listener.onItemAction(icon, item)
                    }
                }
            }

            else -> {
                // Every kind other than 0 reaches this branch and invokes onModelClick with the
                // model.
                val adapter = target as ItemPlayListAdapter
                val item = argument as ItemPlayListModel
                adapter.onModelClick.invoke(item)
            }
        }
    }

    private companion object {
        const val KIND_ADAPTER_ACTION_SECONDARY = 0
    }
}
