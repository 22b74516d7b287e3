/*
 * Runs after an audio file is deleted. It drops the item from the adapter, tells the list to
 * animate that row away, and switches the empty-state layout.
 */
package app.callback

import android.view.View
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.screen.AudioActivity

class AudioModelRemovalAction(val activity: AudioActivity, val model: AudioModel, val position: Int) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.adapter.items.remove(model)
        activity.adapter.notifyItemRemoved(position)
        // When the last item is removed, layoutEmpty becomes visible, and it stays hidden while
        // any rows remain.
        if (activity.adapter.items.isNullOrEmpty()) {
            activity.binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            activity.binding.layoutEmpty.visibility = View.GONE
        }
    }
}
