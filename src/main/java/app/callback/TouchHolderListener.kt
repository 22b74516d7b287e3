/*
 * Press-and-hold volume handler shared by two playback screens and chosen by kind. With 0, target
 * is treated as PlayMediaActivity and its VolumeDownTimer runs. Any other value treats target as
 * PlayVideoActivity and runs VolumeUpTimer.
 */
package app.callback

import android.view.MotionEvent
import android.view.View
import app.media.MediaBaseActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlayVideoActivity

class TouchHolderListener(
    private val target: MediaBaseActivity<*>,
    private val kind: Int
) : View.OnTouchListener {
    override fun onTouch(p0: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // If the kind does not match the target's actual class, this cast throws
                // ClassCastException.
                val activity = target as PlayMediaActivity
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        activity.progressTimer = PlayMediaActivity.VolumeDownTimer(activity).start()
                    }
                    MotionEvent.ACTION_UP -> activity.progressTimer?.cancel()
                }
            }
            else -> {
                val activity = target as PlayVideoActivity
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        // The timer is stored so that the matching ACTION_UP can cancel it.
                        activity.volumeTimer = com.dalvato.castto.tv.screen.VolumeUpTimer(activity).start()
                    }
                    MotionEvent.ACTION_UP -> activity.volumeTimer?.cancel()
                }
            }
        }
        // Returning true consumes the touch, so the later ACTION_UP still reaches this listener.
        return true
    }

}
