/*
 * Boolean callback that discards its result; RecentItemActionHandler passes it to openFile.
 */
package app.callback

object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
