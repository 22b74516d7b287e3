/*
 * Declared as a fun interface, so Kotlin callers can pass a lambda.
 */
package action

/** The action a confirm dialog runs when the user answers OK. */
fun interface ActionCallback {
    fun onAction()
}
