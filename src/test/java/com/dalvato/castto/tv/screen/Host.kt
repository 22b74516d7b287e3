package com.dalvato.castto.tv.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import com.dalvato.castto.tv.connectWifi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.time.Duration

/** What Android and a browser on this machine do for the web and mirroring screens' tests. */
object Host {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A phone on Wi-Fi whose address is this machine's loopback, so a TV's fetches stay here. */
    fun wifiOnLoopback(context: Context) {
        connectWifi(context)
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getLoopbackAddress()) })
    }

    /** A phone with Wi-Fi off and no other network. */
    fun wifiOff(context: Context) =
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /** Starts the activity the intent names as Android would, and lets its delays run. */
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /** The screen the app started last, started as Android would. */
    fun next(expected: String): Activity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected, intent?.component?.shortClassName?.substringAfterLast('.'))
        return start(intent)
    }

    /** Taps the view as a user can: only an enabled one. */
    fun tap(view: View) {
        assertTrue("$view is disabled", view.isEnabled)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(screen: Activity, id: Int) = tap(screen.findViewById<View>(id))

    /** What a browser gets for the URL: its status and body. */
    fun get(url: String): Pair<Int, ByteArray> {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            val body = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes() }
            return code to (body ?: ByteArray(0))
        } finally {
            connection.disconnect()
        }
    }
}
