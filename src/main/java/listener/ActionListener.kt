/*
 * A fun interface, so callers can pass a lambda taking the chosen FileAction.
 */
package listener

import app.media.picker.FileAction

/**
 * Receives the action chosen in the file sheet (FileFunctionSheet) for its item.
 */
fun interface ActionListener {
    fun onAction(action: FileAction)
}
