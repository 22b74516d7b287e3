/*
 * Forwards every LiveData value unchanged to callback; each code branch makes the same call.
 */
package app.callbacks2

import androidx.lifecycle.Observer

class ObserverCallback(val code: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (code) {
            // DropboxActivity
            0 -> callback(it)
            // GoogleDriverActivity
            1 -> callback(it)
            // PickImageActivity
            else -> callback(it)
        }
    }
}
