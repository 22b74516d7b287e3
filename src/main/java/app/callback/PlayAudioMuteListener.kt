/*
 * Applies the device's reported mute state to PlayAudioActivity. It stores the state and updates
 * the mute button, and it only logs errors.
 */
package app.callback

import android.util.Log
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.screen.PlayAudioActivity

class PlayAudioMuteListener(val activity: PlayAudioActivity) :
    VolumeControl.MuteListener {
    override fun onSuccess(`object`: Boolean?) {
        // A null result counts as not muted.
        val mute = `object` == true
        activity.muted = mute
        // The button shows the opposite action: when muted, it shows ic_sound and the unmute text.
        activity.binding.ivMute.setImageResource(if (mute) R.drawable.ic_sound else R.drawable.ic_mute)
        activity.binding.tvMute.text = activity.resources.getString(if (mute) R.string.unmute else R.string.mute)
    }

    override fun onError(error: ServiceCommandError?) {
        Log.e("Error", "Mute")
    }
}
