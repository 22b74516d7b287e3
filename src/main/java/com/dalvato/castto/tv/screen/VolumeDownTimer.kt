/*
 * Lowers the TV volume about every 200 ms; restarting on finish repeats this until the activity
 * cancels it.
 */
package com.dalvato.castto.tv.screen

import android.os.CountDownTimer

class VolumeDownTimer(
    private val activity: PlayVideoActivity
) : CountDownTimer(1000, 200) {
    override fun onTick(millisUntilFinished: Long) {
        activity.viewModel.volumeControl()?.volumeDown(null)
    }

    override fun onFinish() {
        start()
    }
}
