/*
 * Adapts a lambda to a named function type, calling it once per invoke.
 */
package app.media

/**
 * The action a confirm dialog runs for "Yes", e.g. finishing the screen that asked.
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
