/*
 * Forwards a tap on the more button to the adapter's itemMoreClickListener, with the model
 * captured at bind time and the row's position.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.VideoModel

class VideoMoreClickListener(
    adapter: VideoAdapter,
    videoModel: VideoModel,
    holder: VideoAdapter.VideoViewHolder,
) : View.OnClickListener {

    private val adapter: VideoAdapter
    private val videoModel: VideoModel
    private val holder: VideoAdapter.VideoViewHolder

    init {
        this.adapter = adapter
        this.videoModel = videoModel
        this.holder = holder
    }

    override fun onClick(v: View) {
        // The position is read at click time, so it reflects later moves. It is NO_POSITION (-1)
        // if the holder is not bound.
        adapter.itemMoreClickListener.invoke(videoModel, holder.adapterPosition)
    }
}
