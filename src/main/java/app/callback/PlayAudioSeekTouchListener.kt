/*
 * Runs VolumeUpTimer while a view is held down and stops it when the finger is lifted or the
 * gesture is cancelled.
 */
package app.callback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.dalvato.castto.tv.screen.PlayAudioActivity

class PlayAudioSeekTouchListener(val activity: PlayAudioActivity) : View.OnTouchListener {
    // Starts the hold timer on press and cancels it on release
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // ACTION_MASK removes the pointer index so the match holds for any pointer. A null event
        // throws.
        when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The timer is stored in holdTimer, which it shares with the other hold listener,
                // so whichever release comes next cancels it.
                activity.holdTimer = PlayAudioActivity.VolumeUpTimer(activity).start()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activity.holdTimer?.cancel()
            }
        }
        // The gesture is always consumed so the release reaches this listener.
        return true
    }
}
