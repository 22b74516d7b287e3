/*
 * Boolean callback that discards its result; MoreActionListener passes it to openFile.
 */
package app.callback

object IgnoreBooleanCallbackC : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
