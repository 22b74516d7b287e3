/*
 * Deletes one video from the videos screen list and animates the removal at position. It then
 * shows the empty layout if no items remain and hides it otherwise.
 */
package app.callback

import android.view.View
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.VideosActivity

class VideoRemoveLambda(
    private val videosActivity: VideosActivity,
    private val videoModel: VideoModel,
    private val position: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        videosActivity.adapter.items.remove(videoModel)
        videosActivity.adapter.notifyItemRemoved(position)
        // isNullOrEmpty also treats a null item list as empty.
        if (videosActivity.adapter.items.isNullOrEmpty()) {
            videosActivity.binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            videosActivity.binding.layoutEmpty.visibility = View.GONE
        }
    }
}
