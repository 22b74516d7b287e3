/*
 * Intent initializer that leaves the given intent unchanged; invoke does nothing.
 */
package app.callback

import android.content.Intent

object BlankIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
