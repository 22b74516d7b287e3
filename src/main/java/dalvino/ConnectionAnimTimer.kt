/*
 * Animates a phone-to-TV connection graphic inside a DownloadingDialog. On each tick it reads the
 * dialog's state, swaps the icons for that step and advances the state through 0, 1, 2 and back to
 * 0. When the 800 ms run ends, onFinish starts the timer again, so the steps keep looping.
 */
package dalvino

import android.os.CountDownTimer

import com.dalvato.castto.tv.R

/**
 * The 1,000,000 ms tick interval is far longer than the 800 ms duration, so ticks do not repeat
 * within one run.
 */
class ConnectionAnimTimer(private val dialog: DownloadingDialog) : CountDownTimer(800, 1000000) {

    override fun onTick(millisUntilFinished: Long) {
        when (dialog.state) {
            0 -> {
                dialog.binding.icPhone.setImageResource(R.drawable.ic_phone_connected)
                dialog.binding.dot1.setImageResource(R.drawable.ic_dot_dot_dot_connected)
                dialog.binding.icTv.setImageResource(R.drawable.ic_tv_disconnected)
                dialog.binding.icDot2.setImageResource(R.drawable.ic_dot_dot_dot_disconnected)
                dialog.binding.icWifi.setImageResource(R.drawable.ic_wifi_disconnected)
                dialog.state = 1
            }

            1 -> {
                dialog.binding.icPhone.setImageResource(R.drawable.ic_phone_disconnected)
                dialog.binding.dot1.setImageResource(R.drawable.ic_dot_dot_dot_disconnected)
                dialog.binding.icTv.setImageResource(R.drawable.ic_tv_connected)
                dialog.binding.icDot2.setImageResource(R.drawable.ic_dot_dot_dot_connected)
                dialog.state = 2
            }

            // Phone and first-dot icons are not set here, so they keep the state-1 images.
            2 -> {
                dialog.binding.icTv.setImageResource(R.drawable.ic_tv_disconnected)
                dialog.binding.icWifi.setImageResource(R.drawable.ic_wifi_connected)
                dialog.state = 0
            }
        }
    }

    override fun onFinish() {
        start()
    }
}
