/*
 * Intent initializer used before launching PlayMediaOnPhoneActivity; it adds nothing.
 */
package app.callback

import android.content.Intent

object PlayMediaIntentInitializer: (Intent) -> Unit {
    override fun invoke(intent: Intent) {
    }
}
