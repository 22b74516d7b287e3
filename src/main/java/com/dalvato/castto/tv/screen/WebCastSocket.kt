/*
 * Runs one process-wide HTTP server on a free port chosen by the system and shows its address for
 * the TV's browser. Requests are served on the server's own threads; the first one after a start
 * or restart sets AppContext.statusConnect and posts onConnected to the main thread. Every request
 * gets the same page.
 */
package com.dalvato.castto.tv.screen

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import fi.iki.elonen.NanoHTTPD
import java.io.IOException

/** Whether a TV browser has opened the phone's page. */
object AppContext {
    /**
     * Volatile so the main thread sees the flag the server's thread sets.
     */
    @Volatile
    var statusConnect = false
        private set

    fun setStatusConnect(connected: Boolean) {
        statusConnect = connected
    }
}

/** The page the TV's browser opens; its first request marks the TV connected. */
private class WebCastServer(private val onConnected: () -> Unit) : NanoHTTPD(0) {
    override fun serve(session: IHTTPSession): Response {
        if (!AppContext.statusConnect) {
            AppContext.setStatusConnect(true)
            Handler(Looper.getMainLooper()).post(onConnected)
        }
        return newFixedLengthResponse(Response.Status.OK, MIME_HTML,
            "<html><body><h1>Cast to TV</h1><p>Connected to the phone.</p></body></html>")
    }
}

private var webCastServer: WebCastServer? = null

/**
 * Starts the phone's page server for the TV browser and shows its address in tvIp. onConnected runs
 * when the TV opens the page, onError when the server can't start; restart stops a running server
 * first, else a running one is kept.
 */
fun WebBrowserCastActivity.loadSocket(onConnected: () -> Unit, onError: () -> Unit, restart: Boolean) {
    if (restart) {
        webCastServer?.stop()
        webCastServer = null
        AppContext.setStatusConnect(false)
    }
    // A kept server keeps the onConnected it was built with; the callback passed to this call is
    // not used then.
    if (webCastServer == null) {
        val server = WebCastServer(onConnected)
        try {
            server.start()
        } catch (e: IOException) {
            onError()
            return
        }
        webCastServer = server
    }
    val wifi = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    @Suppress("DEPRECATION")
    val ip = Formatter.formatIpAddress(wifi?.connectionInfo?.ipAddress ?: 0)
    binding.tvIp.text = "http://$ip:${webCastServer?.listeningPort}"
}
