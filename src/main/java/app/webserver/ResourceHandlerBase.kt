/*
 * Adapts NanoHTTPD to a simpler serve(uri, headers) that subclasses implement. It also supplies a
 * Response type whose Status enum covers the codes the media server answers with.
 */
package app.webserver

import fi.iki.elonen.NanoHTTPD
import java.io.InputStream

/**
 * Local HTTP server that the TV fetches media from. It listens on every address of this machine,
 * on a free port (listeningPort once started), and hands each request's uri and headers (names in
 * lower case) to serve.
 */
abstract class ResourceHandlerBase : NanoHTTPD(0) {

    abstract fun serve(uri: String, header: Map<String, String>): Response

    /**
     * Every NanoHTTPD request goes through here, so subclasses never see the session object.
     */
    override fun serve(session: IHTTPSession): NanoHTTPD.Response = serve(session.uri, session.headers)

    /**
     * A length of -1 sends the stream chunked; any other length sends exactly that many bytes.
     */
    class Response(status: Status, mimeType: String, data: InputStream, totalBytes: Long) :
        NanoHTTPD.Response(status, mimeType, data, totalBytes) {

        // Implements IStatus, so these values can be passed wherever NanoHTTPD expects a status.
        enum class Status(private val requestStatus: Int, private val description: String) : IStatus {
            OK(200, "OK"),
            PARTIAL_CONTENT(206, "Partial Content"),
            NOT_MODIFIED(304, "Not Modified"),
            FORBIDDEN(403, "Forbidden"),
            RANGE_NOT_SATISFIABLE(416, "Requested Range Not Satisfiable");

            /**
             * NanoHTTPD writes this text into the response's status line, so OK goes out as "200
             * OK" and PARTIAL_CONTENT as "206 Partial Content".
             */
            override fun getDescription() = "$requestStatus $description"

            override fun getRequestStatus() = requestStatus
        }
    }
}
