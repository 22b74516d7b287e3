/*
 * Forwards each LiveData change to the callback unchanged, whatever the flag.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer

class ObserverAdapter(val flag: Int, val callback: (Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (flag != 0) {
            callback.invoke(value)
        } else {
            callback.invoke(value)
        }
    }
}
