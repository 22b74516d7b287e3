/*
 * A Runnable that only calls finish on the activity it was given; it holds that activity until it
 * runs.
 */
package tasks

import android.app.Activity

/**
 * A cloud screen's step posted a moment after its account was signed out: it closes the screen.
 * The Dropbox sign-out posts it as kind 2 (from the confirm dialog) or 4 (from the OK/Cancel
 * dialog); every kind closes the screen.
 */
class DelayedAction(private val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        activity.finish()
    }
}
