package app.webserver

import java.io.File
import java.io.FileInputStream

class LengthLimitedFileStream(file: File, val length: Long) : FileInputStream(file) {
    private var left = length

    /**
     * toInt keeps the low 32 bits, so lengths above Int.MAX_VALUE wrap.
     */
    override fun available(): Int {
        return length.toInt() // reports the given length, not the bytes left in the file
    }

    // Reads end after length bytes, so a range stops at its last byte.
    override fun read(): Int = if (left <= 0) -1 else super.read().also { if (it >= 0) left-- }

    override fun read(b: ByteArray): Int = read(b, 0, b.size)

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        if (left <= 0) -1 else super.read(b, off, minOf(len.toLong(), left).toInt()).also { if (it > 0) left -= it }
}
