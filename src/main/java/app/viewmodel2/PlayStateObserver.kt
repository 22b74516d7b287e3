/*
 * Listens for play state updates from the media control, writing each status into the view model's
 * playState and logging any error.
 */
package app.viewmodel2

import android.util.Log
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError

class PlayStateObserver(private val viewModel: CastViewModel) :
    MediaControl.PlayStateListener {
    override fun onSuccess(`object`: MediaControl.PlayStateStatus?) {
        viewModel.playState.value = `object`!!
    }

    override fun onError(serviceCommandError: ServiceCommandError?) {
        // An error leaves playState unchanged.
        Log.e("Play State", serviceCommandError?.localizedMessage.orEmpty())
    }
}
