/*
 * Forwards every LiveData value, null included, straight to the callback given at construction.
 * All three type branches make the same call, so type does not change the behaviour.
 */
package app.callbacks2

import androidx.lifecycle.Observer

/**
 * LiveData observer using block for onChanged callback
 */
class Function1Forwarder(@JvmField val type: Int, @JvmField val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val block = callback
                block.invoke(value)
            }

            1 -> {
                val block = callback
                block.invoke(value)
            }

            else -> {
                val block = callback
                block.invoke(value)
            }
        }
    }
}
