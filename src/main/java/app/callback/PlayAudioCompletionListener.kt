/*
 * When playback ends, sets icPlay in PlayAudioOnPhoneActivity to the ic_pause drawable; nothing
 * else is reset.
 */
package app.callback

import android.media.MediaPlayer
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity

class PlayAudioCompletionListener(
    private val activity: PlayAudioOnPhoneActivity,
): MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        activity.binding.icPlay.setImageResource(R.drawable.ic_pause)
    }
}
