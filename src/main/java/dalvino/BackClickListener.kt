/*
 * Another tag-dispatched click handler, where the integer tag picks both the action and the type
 * const1 is cast to. The actions clear the playlist name field, go back on several screens, toggle
 * cast playback, skip audio ahead and step the web view back.
 */
package dalvino

import android.view.View
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.FavoriteActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.MenuActivity
import com.dalvato.castto.tv.screen.PlayAudioActivity
import com.dalvato.castto.tv.screen.WebMediaActivity

class BackClickListener(private val const1: Any, private val tag: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val dialog = const1 as CreatePlaylistDialog
                dialog.binding.edtName.setText("")
            }

            1 -> {
                val activity = const1 as FavoriteActivity
                activity.onBackPressed()
            }

            2 -> {
                val activity = const1 as MainActivity
                // With no mediaControl nothing changes, including isPlaying.
                activity.viewModel.mediaControl?.let {
                    if (activity.isPlaying) {
                        it.pause(null)
                        activity.binding.icPlayCast.setImageResource(R.drawable.ic_play_cast)
                    } else {
                        it.play(null)
                        activity.binding.icPlayCast.setImageResource(R.drawable.ic_pause_cast)
                    }
                    // The flag flips after the call, and the icon shows the opposite action, so
                    // pausing shows the play icon.
                    activity.isPlaying = !activity.isPlaying
                }
            }

            3 -> {
                val activity = const1 as MenuActivity
                activity.onBackPressed()
            }

            4 -> {
                val activity = const1 as PlayAudioActivity
                // Skips 15 000 ms ahead, capped at durationMs. At 50 000 of 60 000 the sum 65 000
                // exceeds the duration, so the seek goes to 60 000.
                val newProgress = activity.positionMs + 15 * 1000
                val seekPosition = if (newProgress > activity.durationMs) {
                    activity.durationMs
                } else {
                    newProgress
                }
                activity.viewModel.mediaControl?.seek(seekPosition, null)
            }

            5 -> {
                val activity = const1 as WebMediaActivity
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                }
            }

            else -> {
                // Every other tag, including any above 5, passes const1 and the clicked view to
                // that class's static method.
                com.vungle.ads.b_2.d(const1 as com.vungle.ads.b_2, view)
            }
        }
    }

}
