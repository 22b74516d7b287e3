/*
 * Stores each non-null state the TV reports; a null state or an error leaves playState at its last
 * value, and errors are not reported further.
 */
package com.dalvato.castto.tv.screen

import app.viewmodel2.CastViewModel
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError

/** The TV's play state, asked for when a list screen resumes, goes to the view model's playState. */
class PlayStateCallback(private val viewModel: CastViewModel) : MediaControl.PlayStateListener {
    override fun onSuccess(state: MediaControl.PlayStateStatus?) {
        if (state != null) viewModel.playState.value = state
    }

    override fun onError(error: ServiceCommandError?) {}
}
