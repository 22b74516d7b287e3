/*
 * Handles an icon tap on a favorite row by passing the model and the holder's position, read at
 * tap time, to itemFuncClickListener.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.FavoriteModel

class FavoriteClickListener(
    val adapter: ItemPlayListAdapter<FavoriteModel>,
    val model: FavoriteModel,
    val holder: ItemPlayListAdapter.FileViewHolder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.itemFuncClickListener.invoke(model, holder.adapterPosition)
    }
}
