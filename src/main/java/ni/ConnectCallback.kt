/*
 * The three outcomes of starting a local server: not started, an error with an optional message,
 * or started at an address.
 */
package ni

/**
 * Hears whether the local server for a file started; onServerStarted gets its address,
 * "http://<ip>:<port>", to which the media path is appended.
 */
interface ConnectCallback {
    fun onServerNotStarted()

    fun onServerError(s: String?)

    fun onServerStarted(ip: String)
}
