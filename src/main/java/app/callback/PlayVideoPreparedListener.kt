/*
 * Prepares the on-phone video screen once the media player is ready. It sets the play icon, scales
 * the seek bar to the clip length and shows the total duration as text.
 */
package app.callback

import android.media.MediaPlayer
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayVideoOnPhoneActivity
import java.text.SimpleDateFormat
import java.util.TimeZone

class PlayVideoPreparedListener(val activity: PlayVideoOnPhoneActivity) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        activity.binding.icPlay.setImageResource(R.drawable.ic_play)
        // The seek bar max is the duration in milliseconds, so seek bar progress and player
        // position use the same unit.
        activity.binding.seekbarController.max = mediaPlayer!!.duration
        // The duration is formatted in UTC so the local time zone offset is not added to it
        activity.binding.txtDuration.text = if (mediaPlayer.duration >= 60 * 60 * 1000) SimpleDateFormat("HH:mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC") }.format(
            mediaPlayer.duration) else SimpleDateFormat("mm:ss").apply {
            timeZone = TimeZone.getTimeZone("UTC") }.format(mediaPlayer.duration)
        }
}
