/*
 * Routes taps from several screens through one listener: the action code given at construction
 * picks which screen type target is cast to and what that screen does. If target does not match
 * the action, the cast throws ClassCastException when the view is tapped.
 */
package app.click

import android.view.View

import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.LanguageActivity
import com.dalvato.castto.tv.screen.MirroringWebBrowserActivity
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity
import com.dalvato.castto.tv.screen.VideosActivity


class ViewClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val panel = target as SearchPanel
                val input = panel.searchInput
                // Without a search input, nothing is cleared or refreshed.
                if (input != null) {
                    input.text?.clear()
                    panel.refreshResults()
                }
            }
            1 -> {
                val activity = target as LanguageActivity
                activity.finish()
            }
            2 -> {
                val activity = target as MirroringWebBrowserActivity
                // A fixed, untranslated message, then the mirroring starts.
                activity.showToast("Start Mirroring")
                activity.startMirroring()
            }
            3 -> {
                val activity = target as PlayAudioOnPhoneActivity
                // Toggles playback based on the video's current state and swaps the button icon in
                // the same step.
                if (activity.binding.video.isPlaying) {
                    activity.binding.video.pause()
                    activity.binding.icPlay.setImageResource(R.drawable.ic_pause)
                } else {
                    activity.binding.video.start()
                    activity.binding.icPlay.setImageResource(R.drawable.ic_play)
                }
            }
            else -> {
                // Any action other than 0 to 3, including negative values, ends up here.
                val activity = target as VideosActivity
                activity.showCastDialog(true)
            }
        }
    }
}
