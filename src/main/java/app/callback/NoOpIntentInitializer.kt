package app.callback

import android.content.Intent

/**
 * Intent initializer that adds nothing, so the intent keeps its current extras.
 */
object NoOpIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
