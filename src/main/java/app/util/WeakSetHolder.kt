package app.util

import java.util.Collections
import java.util.WeakHashMap

object WeakSetHolder {
    /**
     * A const val is inlined where it is read, so reading it does not run init.
     */
    const val defaultValue = 0

    init {
        // The set is created but not kept.
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }
}
