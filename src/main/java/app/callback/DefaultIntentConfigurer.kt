/*
 * Intent callback with an empty body, so the intent stays unchanged.
 */
package app.callback

import android.content.Intent

object DefaultIntentConfigurer : (Intent) -> Unit {
    override fun invoke(p1: Intent) {

    }
}
