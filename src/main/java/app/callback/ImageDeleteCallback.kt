/*
 * Passed to confirmDeleteFile; when invoked it drops the model from the ImagesActivity adapter,
 * notifies the removed row and shows layoutEmpty only when no items remain.
 */
package app.callback

import android.view.View
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.screen.ImagesActivity

class ImageDeleteCallback(
    private val activity: ImagesActivity,
    private val model: ImageModel,
    private val position: Int
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.adapter.items.remove(model)
        activity.adapter.notifyItemRemoved(position)
        // Only layoutEmpty is toggled here; no content layout is hidden or shown.
        if (activity.adapter.items.isNullOrEmpty()) {
            activity.binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            activity.binding.layoutEmpty.visibility = View.GONE
        }
    }
}
