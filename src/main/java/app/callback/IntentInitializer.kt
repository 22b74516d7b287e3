/*
 * Intent callback that sets the is_cast_web extra to true.
 */
package app.callback

import android.content.Intent

object IntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("is_cast_web", true)
    }
}
