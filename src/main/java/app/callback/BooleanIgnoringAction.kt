/*
 * A shared Boolean callback that accepts the result and does nothing with it.
 */
package app.callback

object BooleanIgnoringAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
