/*
 * Callback taking a Boolean that does nothing with it.
 */
package app.callback

object BooleanIgnoreLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
