package app.webserver

import java.io.File
import java.io.FileInputStream

class LengthLimitedFileStream(file: File, val length: Long) : FileInputStream(file) {
    /**
     * toInt keeps the low 32 bits, so lengths above Int.MAX_VALUE wrap.
     */
    override fun available(): Int {
        return length.toInt() // reports the given length, not the bytes left in the file
    }
}
