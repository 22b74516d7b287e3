package preferences

/**
 * Preferences provides access to the current state of the preferences, and defines the
 * key type used to look them up.
 */
abstract class Preferences() {

    /**
     * Returns the Preferences as a Key to Value Map.
     */
    abstract fun asMap(): Map<Key<*>, Any>

    /**
     * Typed key, identified by its name.
     *
     * @property name the name of the key
     */
    class Key<T>(val name: String) {
        // Only the name is compared, so Key<Int>("a") equals Key<String>("a"), and the type
        // parameter is ignored.
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Key<*> -> name == other.name
                else -> false
            }
        }

        // Hashes the name alone, which keeps it consistent with equals.
        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    class Pair<T>
}
