/*
 * ordinals(3) gives [1, 2, 3]; a count of 0 gives an empty array.
 */
package enums

/** The ordinals R8 gives an enum it turned into ints: 1 to count, in declaration order. */
object EnumValues {
    @JvmStatic
    fun ordinals(count: Int): IntArray = IntArray(count) { it + 1 }
}
