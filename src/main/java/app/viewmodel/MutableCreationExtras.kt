/*
 * Starts from the entries of initialExtras, which defaults to a_3, and lets callers store and read
 * values by typed key. get casts the stored value without a check.
 */
package app.viewmodel

import app.viewmodel.a_2

class MutableCreationExtras(initialExtras: a_2 = a_2.a_3) : a_2() {
    init {
        a.putAll(initialExtras.a)
    }

    operator fun <T> set(key: a_2.b_2<T>, t: T?) {
        a[key] = t
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: a_2.b_2<T>): T? {
        return a[key] as T?
    }
}
