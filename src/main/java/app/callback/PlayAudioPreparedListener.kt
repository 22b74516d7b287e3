/*
 * Once the MediaPlayer is prepared, shows the ic_play icon, sets the seek bar maximum to the track
 * length in milliseconds and writes the formatted total duration.
 */
package app.callback

import android.media.MediaPlayer
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayAudioOnPhoneActivity
import java.text.SimpleDateFormat
import java.util.TimeZone

class PlayAudioPreparedListener(private val activity: PlayAudioOnPhoneActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        activity.binding.icPlay.setImageResource(R.drawable.ic_play)
        activity.binding.seekbarController.max = mediaPlayer.duration
        // The duration is formatted as a time in UTC so the local offset is not added
        activity.binding.txtDuration.text = if (mediaPlayer.duration >= 60 * 60000) {
            val formatter = SimpleDateFormat("HH:mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.format(mediaPlayer.duration)
        } else {
            val formatter = SimpleDateFormat("mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.format(mediaPlayer.duration)
        }
    }
}
