/*
 * Passes a playlist row tap and its model, which may be null, to
 * PlaylistAdapter.itemClickListener, and does nothing if that listener is unset.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.PlayListModel

class PlayListClickListener(
    val adapter: PlaylistAdapter,
    val model: PlayListModel?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemClickListener?.invoke(model)
    }
}
