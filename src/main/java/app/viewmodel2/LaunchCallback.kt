/*
 * Turns a media launch result into plain callbacks, storing the session and media control on the
 * view model before onSuccess runs.
 */
package app.viewmodel2

import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError

class LaunchCallback(
    private val onError: () -> Unit,
    private val viewModel: CastViewModel,
    private val onSuccess: () -> Unit,
) : MediaPlayer.LaunchListener {
    override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject?) {
        // A null launch object leaves both fields null, yet onSuccess still runs.
        viewModel.launchSession = `object`?.launchSession
        viewModel.mediaControl = `object`?.mediaControl
        onSuccess.invoke()
    }

    override fun onError(serviceCommandError: ServiceCommandError?) {
        onError.invoke()
    }
}
