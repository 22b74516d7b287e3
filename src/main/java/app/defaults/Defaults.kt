/*
 * Holds one compile-time integer constant, DEFAULT_VALUE, equal to zero.
 */
package app.defaults

object Defaults {
    const val DEFAULT_VALUE = 0
}
