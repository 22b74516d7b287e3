/*
 * Exposes one read-only Int that implementers supply.
 */
package app.model

interface NumberProvider {

    val number: Int
}
