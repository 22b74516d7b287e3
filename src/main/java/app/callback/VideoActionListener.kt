/*
 * No-argument callback that passes its activity and video to WebMediaActivity.handleVideoClick.
 */
package app.callback

import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.WebMediaActivity

class VideoActionListener(
    private val webMediaActivity: WebMediaActivity,
    private val videoModel: VideoModel
) : () -> Unit {
    override fun invoke() {
        WebMediaActivity.handleVideoClick(webMediaActivity, videoModel)
    }
}
