/*
 * Sends an icon tap on a recent-file row to itemFuncClickListener with the model and the row's
 * position at tap time.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.RecentModel

class RecentClickListener(
    val adapter: ItemPlayListAdapter<RecentModel>,
    val model: RecentModel,
    val holder: ItemPlayListAdapter.FileViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemFuncClickListener.invoke(model, holder.adapterPosition)
    }
}
