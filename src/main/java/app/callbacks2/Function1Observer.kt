/*
 * Passes each observed LiveData value, null included, unchanged to callback. Every type value
 * reaches the same invocation, so the branches differ in nothing.
 */
package app.callbacks2

import androidx.lifecycle.Observer

class Function1Observer(@JvmField val type: Int, @JvmField val callback: (Any?) -> Unit) : Observer<Any?> {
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
