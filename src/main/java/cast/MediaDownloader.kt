/*
 * Starts a RangeFileHandler on a free port for the chosen path and reports its URL to the
 * ConnectCallback. The running server is stored on the CastViewModel obtained from Koin, so the
 * next cast or release finds it and stops it.
 */
package cast

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import app.viewmodel2.CastViewModel
import app.webserver.RangeFileHandler
import ni.ConnectCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Serves one local file to the TV. The server is kept in the view model, so closeMedia stops it.
 */
object MediaDownloader : KoinComponent {

    fun setFileToCast(context: Context, path: String?, callback: ConnectCallback) {
        if (path == null) {
            // With a null path nothing starts, and any previous server keeps running, because the
            // stop comes only later.
            callback.onServerNotStarted()
            return
        }
        val viewModel = get<CastViewModel>()
        // Only the file being cast is served; the server of the one before stops.
        viewModel.resourceHandler?.stop()
        val handler = RangeFileHandler(path)
        try {
            // Binds the port; an IOException, such as a failed bind, is reported as a server error
            // with its message.
            handler.start()
        } catch (e: IOException) {
            callback.onServerError(e.message)
            return
        }
        viewModel.resourceHandler = handler
        // listeningPort is read after start, once the system has chosen the port; the URL is the
        // host and port with no path.
        callback.onServerStarted("http://${localIp(context)}:${handler.listeningPort}")
    }

    /** Stops serving the last cast file; the media screens call this when they close. */
    fun release() {
        val viewModel = get<CastViewModel>()
        viewModel.resourceHandler?.stop()
        // Cleared so that the next call finds no server to stop.
        viewModel.resourceHandler = null
    }

    /**
     * The phone's Wi-Fi address; with none, this machine's first non-loopback IPv4 address, else
     * loopback. The server listens on all of them.
     */
    private fun localIp(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val ip = wifi?.connectionInfo?.ipAddress ?: 0
        if (ip != 0) return Formatter.formatIpAddress(ip)
        // Takes the first IPv4 address of any interface that is up and not loopback; IPv6
        // addresses are skipped, which keeps the URL in plain host:port form.
        return NetworkInterface.getNetworkInterfaces().toList().filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }.firstOrNull { it is Inet4Address }?.hostAddress
            ?: InetAddress.getLoopbackAddress().hostAddress
    }
}
