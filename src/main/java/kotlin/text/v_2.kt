/*
 * Parses a decimal string into an unsigned 32-bit or 64-bit value and returns null for an empty
 * string, a lone '+', any other leading sign, any non-digit, or a value past the type's maximum.
 * Overflow is checked twice per digit: the running result is compared with a bound before
 * multiplying by ten, and a sum smaller than its addend reveals wraparound.
 */
@file:JvmName("v_2")

package kotlin.text

import unsigned.UnsignedInt
import unsigned.UnsignedLong

public fun String.a(): UnsignedInt? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    var index = 0

    val firstChar = this[0]
    // Any first char below '0', such as '-', is rejected unless it is a '+' followed by at least
    // one more char.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        index = 1
    }

    // Starts at the bound for radix 36 and narrows to the radix-10 bound once it is exceeded
    val limitForMaxRadix = 119304647u
    var limit = limitForMaxRadix
    var result = 0u

    for (i in index until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limit) {
            if (limit != limitForMaxRadix) return null
            limit = UInt.MAX_VALUE / 10u
            if (result > limit) return null
        }

        val nextResult = result * 10u
        result = nextResult + digit.toUInt()
        // For "4294967296", 429496729 passes the narrowed bound, times ten gives 4294967290, and
        // adding 6 wraps to 0, which is below 4294967290, so the result is null.
        if (result < nextResult) {
            return null
        }
    }

    // The unsigned bits are stored unchanged in a signed Int, so values above Int.MAX_VALUE read
    // as negative there.
    return UnsignedInt(result.toInt())
}

public fun String.b(): UnsignedLong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    var index = 0

    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        index = 1
    }

    // Starts at the bound for radix 36 and narrows to the radix-10 bound once it is exceeded
    val limitForMaxRadix = 512409557603043100uL
    var limit = limitForMaxRadix
    var result = 0uL

    for (i in index until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limit) {
            if (limit != limitForMaxRadix) return null
            limit = ULong.MAX_VALUE / 10uL
            if (result > limit) return null
        }

        val nextResult = result * 10uL
        result = nextResult + digit.toULong()
        if (result < nextResult) {
            return null
        }
    }

    return UnsignedLong(result.toLong())
}
