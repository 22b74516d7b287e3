/*
 * Any path other than /frame.jpg gets the HTML page. The frame path takes ScreenRecorder's latest
 * JPEG under its read lock and answers with those bytes. The page's script keeps requesting frames
 * one after another, which makes a polling stream any browser can show.
 */
package com.dalvato.castto.tv.mirrorscreen

import fi.iki.elonen.NanoHTTPD
import java.io.ByteArrayInputStream

/**
 * The page a TV's browser opens to watch the phone's screen: "/" is a page that reloads the
 * picture about every 40 ms (ScreenRecorder's frame rate), "/frame.jpg" is the latest frame as
 * JPEG, or 404 before the first one. It listens on every address of the phone, on a free port.
 */
class MirrorPageServer : NanoHTTPD(0) {

    override fun serve(session: IHTTPSession): Response {
        if (session.uri != "/frame.jpg") {
            // Every other path, "/" included, receives the page.
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, page)
        }
        // Read under the lock JpegFrameSaver writes under
        ScreenRecorder.frameLock.readLock().lock()
        // Only the reference is read under the lock and the bytes are sent after unlocking, so a
        // writer must replace the array rather than change it in place.
        val frame = try {
            ScreenRecorder.latestJpeg
        } finally {
            ScreenRecorder.frameLock.readLock().unlock()
        } ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "No frame yet")
        // Fixed length taken from the array, so the browser knows the frame's size up front.
        return newFixedLengthResponse(Response.Status.OK, "image/jpeg", ByteArrayInputStream(frame), frame.size.toLong())
    }

    companion object {
        // Each picture asks for the next once it has loaded (or failed, before the first frame)
        private const val page = "<html><body style=\"margin:0;background:#000\">" +
            "<img id=\"frame\" src=\"frame.jpg\" style=\"width:100%;height:100%;object-fit:contain\">" +
            "<script>var f = document.getElementById('frame');" +
            "f.onload = f.onerror = function() { setTimeout(function() { f.src = 'frame.jpg?' + Date.now(); }, 40); };" +
            "</script></body></html>"
    }
}
