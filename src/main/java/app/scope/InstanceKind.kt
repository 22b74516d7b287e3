/*
 * Enumerates three instance kinds: Singleton, Factory and Scoped.
 */
package app.scope

enum class InstanceKind {
    Singleton,
    Factory,
    Scoped,
}
