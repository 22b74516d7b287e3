/*
 * A singleton Intent callback that ignores its argument and does nothing.
 */
package dalvino

import android.content.Intent

object EmptyIntentAction : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
    }
}
