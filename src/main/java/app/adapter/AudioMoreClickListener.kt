/*
 * Handles a tap on a row's more icon by passing the model and the holder's current adapter
 * position to the adapter's more-click callback.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.AudioModel

class AudioMoreClickListener constructor(
    val adapter: AudioAdapter, val model: AudioModel, val holder: AudioAdapter.AudioViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemMoreClickListener.invoke(model, holder.adapterPosition)
    }

}
