/*
 * Boolean callback that discards its result; ImageItemActionHandler passes it to openFile.
 */
package app.callback

object IgnoreBooleanCallbackB : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
