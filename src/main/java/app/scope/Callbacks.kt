/*
 * Holds an optional onClose handler that receives a T and is null by default.
 */
package app.scope

data class Callbacks<T>(
    val onClose: ((T) -> Unit)? = null,
)
