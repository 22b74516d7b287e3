/*
 * No-op intent callback that leaves the given intent untouched.
 */
package app.callback

import android.content.Intent

object EmptyIntentConfigurer : (Intent) -> Unit {
    override fun invoke(p1: Intent) {

    }
}
