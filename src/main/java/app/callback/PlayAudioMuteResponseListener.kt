/*
 * When the remote command succeeds, the audio screen is switched to its not-playing icon through
 * setPlayIcon. Errors are ignored.
 */
package app.callback

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.screen.PlayAudioActivity

class PlayAudioMuteResponseListener(val activity: PlayAudioActivity) :
    ResponseListener<Any> {
    override fun onSuccess(`object`: Any?) {
        PlayAudioActivity.setPlayIcon(activity, play = false)
    }

    override fun onError(error: ServiceCommandError?) {}
}
