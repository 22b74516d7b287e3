/*
 * Maps a click to an action chosen by an integer code fixed at construction. Every code except 5
 * leaves the click without effect.
 */
package app.media.picker

import android.view.View
import com.dalvato.castto.tv.screen.VideosActivity

/**
 * Click dispatcher of the media list screens; code 5 is VideosActivity's empty view, which looks
 * for the phone's videos again (all albums).
 */
class ViewClickAdapter(private val target: Any, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast throws ClassCastException when target is not a VideosActivity.
        if (code == 5) (target as VideosActivity).viewModel.loadVideosByBucket(null)
    }
}
