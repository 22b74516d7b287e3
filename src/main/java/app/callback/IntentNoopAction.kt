/*
 * A shared Intent callback that ignores its argument.
 */
package app.callback

import android.content.Intent

object IntentNoopAction : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
    }
}
