/*
 * Press-and-hold handler for volume up. A press starts the activity's VolumeUpTimer and stores it,
 * and lifting the finger cancels that timer.
 */
package app.callback

import android.view.MotionEvent
import android.view.View
import com.dalvato.castto.tv.screen.PlayMediaActivity

class PlayMediaTouchListener(private val playMediaActivity: PlayMediaActivity) : View.OnTouchListener {
    override fun onTouch(p0: View?, event: MotionEvent): Boolean {
        // ACTION_MASK strips the pointer index bits so the plain action is compared.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                playMediaActivity.progressTimer = PlayMediaActivity.VolumeUpTimer(playMediaActivity).start()
            }

            MotionEvent.ACTION_UP -> {
                playMediaActivity.progressTimer?.cancel()
            }
        }
        // Consuming the event keeps the later ACTION_UP coming here to stop the timer.
        return true
    }
}
