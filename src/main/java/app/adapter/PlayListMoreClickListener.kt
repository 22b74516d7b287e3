/*
 * Forwards a more-button tap to itemMoreClickListener with the model, the row's current position
 * and the tapped view. Nothing happens if that listener is unset.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.PlayListModel

class PlayListMoreClickListener(
    val adapter: PlaylistAdapter,
    val model: PlayListModel,
    val holder: PlaylistAdapter.PlaylistViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.itemMoreClickListener?.invoke(model, holder.adapterPosition, v)
    }
}
