/*
 * Receives the TV's playback position for the activity's 200 ms poll, stores it in currentPosition
 * and updates the elapsed-time label and the seek bar. Null positions and errors are ignored, so
 * the last values stay on screen.
 */
package com.dalvato.castto.tv.screen

import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class PlaybackPositionListener(
    private val activity: PlayVideoActivity
) : MediaControl.PositionListener {
    override fun onSuccess(`object`: Long?) {
        val p = `object`
        if (p != null) {
            this.activity.currentPosition = p
            PlayVideoActivity.getBinding(this.activity).tvCurrentTime.text =
                if (p < TimeUnit.HOURS.toMillis(1)) {
                    SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(p)
                } else {
                    SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(p)
                }
            if (this.activity.duration > 0) {
                // Progress is a percentage: 30,000 ms of 120,000 gives 25. It is skipped when the
                // duration is not positive.
                PlayVideoActivity.getBinding(this.activity).seekBar.setProgress(((p * 100) / this.activity.duration).toInt(), true)
            }
        }
    }

    override fun onError(error: ServiceCommandError) {}
}
