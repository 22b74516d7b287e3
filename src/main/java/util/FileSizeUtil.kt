/*
 * getFileSize reads the length and format does the scaling, so both give the same text for the
 * same byte count.
 */
package util

import java.io.File
import java.text.DecimalFormat

/**
 * A file's size as text in B, KB, MB or GB (1024 steps), e.g. 1536 bytes gives "1.5 KB". A file
 * that does not exist has length 0, so it reads "0 B".
 */
object FileSizeUtil {

    @JvmStatic
    fun getFileSize(file: File): String = format(file.length())

    @JvmStatic
    fun format(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        // Divides until below 1024 or at TB: 5,242,880 bytes becomes 5 MB, and anything past 1024
        // TB stays in TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // "#.#" keeps at most one decimal and drops ".0", so 5.0 prints "5"; the decimal separator
        // follows the device locale.
        return DecimalFormat("#.#").format(value) + " " + units[unit]
    }
}
