/*
 * Adapts an untyped callback to a Boolean one; non-Boolean values throw.
 */
package app.ui

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(value as Boolean)
    }

}
