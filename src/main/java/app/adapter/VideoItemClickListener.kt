/*
 * Forwards a row tap to the adapter's itemClickListener with the VideoModel captured at bind time.
 */
package app.adapter

import android.view.View
import com.dalvato.castto.tv.model.VideoModel

class VideoItemClickListener(adapter: VideoAdapter, videoModel: VideoModel) :
        View.OnClickListener {

    private val adapter: VideoAdapter
    private val videoModel: VideoModel

    init {
        this.adapter = adapter
        this.videoModel = videoModel
    }

    override fun onClick(v: View) {
        adapter.itemClickListener.invoke(videoModel)
    }
}
