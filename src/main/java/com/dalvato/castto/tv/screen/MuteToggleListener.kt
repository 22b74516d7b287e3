/*
 * Runs when the TV confirms a mute change: it flips the activity's isMuted flag, then redraws the
 * mute icon and label from the new value. On error nothing changes, so the button keeps showing
 * the last confirmed state.
 */
package com.dalvato.castto.tv.screen

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.R

class MuteToggleListener(private val activity: PlayVideoActivity) : ResponseListener<Any?> {
    override fun onError(error: ServiceCommandError) {}
    override fun onSuccess(responseObject: Any?) {
        activity.isMuted = !activity.isMuted
        // When muted, the sound icon and the "unmute" text show what the next tap does.
        PlayVideoActivity.getBinding(activity).imgMute.setImageResource(
            if (activity.isMuted) R.drawable.ic_sound
            else R.drawable.ic_mute
        )

        PlayVideoActivity.getBinding(activity).tvMute.text = activity.resources.getString(
            if (activity.isMuted) {R.string.unmute
            } else {R.string.mute}
        )
    }
}
