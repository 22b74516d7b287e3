/*
 * Command response listener. On success it calls updatePlayPauseIcon(false) on the playback
 * screen. An error only prints a message.
 */
package app.callback

import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.screen.PlayMediaActivity

class PlayMediaDisableListener(private val playMediaActivity: PlayMediaActivity) : ResponseListener<Any> {
    override fun onError(error: ServiceCommandError?) {
        print("Error")
    }

    override fun onSuccess(`object`: Any?) {
        playMediaActivity.updatePlayPauseIcon(false)
    }
}
