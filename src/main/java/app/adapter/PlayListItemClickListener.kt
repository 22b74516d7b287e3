/*
 * Sends an icon tap on a playlist item row to itemFuncClickListener with the model and the
 * holder's position read at the moment of the tap.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.ItemPlayListModel

class PlayListItemClickListener(
    val adapter: ItemPlayListAdapter<ItemPlayListModel>,
    val model: ItemPlayListModel,
    val holder: ItemPlayListAdapter.FileViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemFuncClickListener.invoke(model, holder.adapterPosition)
    }
}
