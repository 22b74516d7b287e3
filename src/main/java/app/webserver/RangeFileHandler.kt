/*
 * Serves one local file over HTTP with byte-range support. serve derives a MIME type from
 * mediaFolder and the file extension, then parses the Range header into startFrom and endAt. A
 * request with a range gets 416 or a 206 whose body is a LengthLimitedFileStream. A request
 * without a range gets 304 when If-None-Match equals the ETag, otherwise 200 with the whole file.
 * Every response is built through createResponse, and an IOException anywhere yields 403.
 */
package app.webserver

import android.util.Log
import app.webserver.ResourceHandlerBase.Response
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class RangeFileHandler(localFilePath: String) : ResourceHandlerBase() {

    /**
     * Read again on each serve call, so changing it switches the file for later requests.
     */
    var filePath: String = localFilePath
    var mediaFolder = "video"

    /**
     * A length of -1 is used for the small text bodies that carry no length.
     */
    fun createResponse(status: Response.Status, mimeType: String, stream: InputStream, length: Long = -1L): Response {
        val res = Response(status, mimeType, stream, length)
        res.addHeader("Accept-Ranges", "bytes")
        return res
    }

    /**
     * The tag changes whenever the path, modification time or size changes, so an edited file
     * never matches an older If-None-Match value.
     */
    private fun getETag(file: File): String {
        return Integer.toHexString((file.absolutePath +
                file.lastModified() + "" + file.length()).hashCode())
    }

    /**
     * Header keys are looked up in lower case ("range", "if-none-match"), so the caller must pass
     * lower-case names.
     */
    override fun serve(uri: String, header: Map<String, String>): Response {
        val file: File = File(filePath)

        // For example, "/x/clip.mp4" gives "video/mp4"; with no dot, the whole path follows the
        // slash.
        val mimeType = "$mediaFolder/${try {
            filePath.substring(filePath.lastIndexOf(".") + 1)
        } catch (ex: java.lang.Exception) {
            Log.e("Err", ex.toString())
            ""
        }}"

        // Support (simple) skipping:
        var startFrom: Long = 0
        // A value of -1 means the end is open; it is clamped to the last byte later.
        var endAt: Long = -1

        try {
            val eTag: String = getETag(file)

            val rangeHeader = header["range"]
            if (rangeHeader != null) {
                if (rangeHeader.startsWith("bytes=")) {
                    val rangeHeaderValue: String = rangeHeader.substring("bytes=".length)
                    // With no dash (dashPos -1), neither branch runs: startFrom stays 0, and the
                    // request still takes the 206 path for the whole file.
                    val dashPos: Int = rangeHeaderValue.indexOf('-')
                    // A dash at position 0, as in "bytes=-500", asks for the last 500 bytes.
                    if (dashPos == 0) startFrom = maxOf(0L, file.length() - (rangeHeaderValue.substring(1).toLongOrNull() ?: file.length()))
                    // For example, "bytes=100-199" gives 100 and 199, and "bytes=100-" gives 100
                    // and -1.
                    if (dashPos > 0) {
                        // The end is only read once the start has been parsed
                        try {
                            startFrom = rangeHeaderValue.substring(0, dashPos).toLong()

                            try {
                                endAt = rangeHeaderValue.substring(dashPos+1).toLong()
                            } catch (ex: NumberFormatException) {
                                endAt = -1
                            }
                        } catch (ex: NumberFormatException) {
                            // endAt is never parsed here, so it stays -1 and the range runs to the
                            // end of the file.
                            startFrom = 0
                        }
                    }
                }
            }

            val fileLength: Long = file.length()

            // Every request that carries a Range header takes this branch, even when its value
            // could not be parsed.
            if (rangeHeader != null && startFrom >= 0) {
                // For example, with a 1000-byte file, "bytes=1000-" gives 416 and an empty body.
                if (startFrom >= fileLength) {
                    val response = createResponse(
                        Response.Status.RANGE_NOT_SATISFIABLE,
                        "text/plain",
                        ByteArrayInputStream(
                            Charset.forName("UTF-16").encode("").array()
                        )
                    )
                    response.addHeader("Content-Range", "bytes 0-0/$fileLength")
                    response.addHeader("ETag", eTag)
                    return response
                } else {
                    // For example, with a 1000-byte file, "bytes=900-5000" clamps endAt to 999, so
                    // newLen is 100.
                    if (endAt < 0 || endAt >= fileLength) {
                        endAt = fileLength - 1
                    }
                    var newLen = endAt - startFrom + 1
                    // An end before the start, as in "bytes=500-100", gives a zero-length body.
                    if (newLen < 0) {
                        newLen = 0
                    }

                    val dataLen: Long = newLen

                    // The stream is created before skip is called, so the byte limit counts from
                    // startFrom.
                    val fis = LengthLimitedFileStream(file, dataLen)
                    // Skipping moves the stream to startFrom; reads stop after dataLen bytes.
                    fis.skip(startFrom)

                    val response = createResponse(Response.Status.PARTIAL_CONTENT, mimeType, fis, dataLen)
                    response.addHeader("Content-Length", "" + dataLen)
                    response.addHeader("Content-Range", "bytes $startFrom-$endAt/$fileLength")
                    response.addHeader("ETag", eTag)
                    return response
                }
            }

            // Reached only without a Range header; a matching tag gives 304 with an empty body.
            if (eTag == header["if-none-match"]) {
                return createResponse(
                    Response.Status.NOT_MODIFIED,
                    mimeType,
                    ByteArrayInputStream(
                        Charset.forName("UTF-16").encode("").array()
                    )
                )
            } else {
                val response = createResponse(Response.Status.OK, mimeType, FileInputStream(file), fileLength)
                response.addHeader("Content-Length", "" + fileLength)
                response.addHeader("ETag", eTag)
                return response
            }
        } catch (ioe: IOException) {
            // Opening a missing file throws FileNotFoundException, an IOException, so it also ends
            // here with 403.
            return createResponse(
                Response.Status.FORBIDDEN,
                "text/plain",
                ByteArrayInputStream(
                    Charset.forName("UTF-16").encode("FORBIDDEN: Reading file failed.").array()
                )
            )
        }
    }

}
