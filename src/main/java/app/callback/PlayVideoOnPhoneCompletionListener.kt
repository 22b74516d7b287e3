/*
 * When phone playback reaches the end, the play button image is set to ic_pause.
 */
package app.callback

import android.media.MediaPlayer
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity

class PlayVideoOnPhoneCompletionListener(val activity: PlayVideoOnPhoneActivity) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        activity.binding.icPlay.setImageResource(R.drawable.ic_pause)
    }
}
