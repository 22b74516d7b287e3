/*
 * When the remote command succeeds, the video screen is set to its playing state through
 * updatePlayPauseState(true). Errors only print to standard output.
 */
package app.callback

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.screen.PlayVideoActivity

class PlayVideoUnmuteResponseListener(val activity: PlayVideoActivity) :
    ResponseListener<Any> {
    override fun onSuccess(result: Any?) {
        PlayVideoActivity.updatePlayPauseState(activity, true)
    }

    override fun onError(error: ServiceCommandError?) {
        print("Error")
    }
}
