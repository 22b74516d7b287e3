/*
 * Takes the mute state reported by the device and mirrors it in the playback screen's flag, icon
 * and label. An error is only logged.
 */
package app.callback

import android.util.Log
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayMediaActivity

class MuteStateListener(private val playMediaActivity: PlayMediaActivity) : VolumeControl.MuteListener {
    override fun onError(error: ServiceCommandError?) {
        Log.e("Error", "Mute")
    }

    override fun onSuccess(`object`: Boolean?) {
        // A null result counts as not muted.
        playMediaActivity.isMuted = `object` == true
        // When muted, the icon and text offer the undo action: true shows ic_sound with the unmute
        // string, and false or null shows ic_mute with mute.
        playMediaActivity.binding.muteIcon.setImageResource(if (`object` == true) R.drawable.ic_sound else R.drawable.ic_mute)
        playMediaActivity.binding.muteText.text =
            playMediaActivity.resources.getString(if (`object` == true) R.string.unmute else R.string.mute)
    }
}
