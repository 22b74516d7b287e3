/*
 * Robolectric tests of the screen that shows the phone's address for a TV browser to open. On
 * loopback Wi-Fi the test fetches the shown address itself, acting as the TV; the page must say it
 * is connected, and AppContext.statusConnect must be true. With Wi-Fi off, the same tap shows a
 * toast and opens the system Wi-Fi settings, and it leaves both the address and the status unset.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.get
import com.dalvato.castto.tv.loopbackWifi
import com.dalvato.castto.tv.wifiOff
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.dalvato.castto.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebBrowserCastTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tvBrowserOpensThePhonesAddressAndThePhoneSeesItConnected() {
        loopbackWifi()
        val main = start(Intent(app, MainActivity::class.java))
        tap(main, R.id.ctr_cast)
        // The cast tile passes through the premium offer; closing the offer goes on to device
        // choice.
        tap(nextScreen("PremiumActivity"), R.id.close_button)
        tap(nextScreen("ConnectDevicesActivity"), R.id.web_browser_cast)
        val cast = nextScreen("WebBrowserCastActivity")

        tap(cast, R.id.ip_view)
        val address = cast.findViewById<TextView>(R.id.tv_ip).text.toString()
        // The port is chosen at run time, so only the prefix is fixed; the address itself is the
        // failure message.
        assertTrue(address, address.startsWith("http://127.0.0.1:"))
        val (status, page) = get(address)
        // The served page must answer 200 and name the connection; its text is the failure
        // message.
        assertEquals(200, status)
        assertTrue(String(page), String(page).contains("Connected to the phone"))
        assertTrue(AppContext.statusConnect)
    }

    @Test
    fun withoutWifiTheScreenSaysSoAndOpensTheWifiSettings() {
        wifiOff()
        val cast = start(Intent(app, WebBrowserCastActivity::class.java))

        tap(cast, R.id.ip_view)
        assertEquals("Connect to Wifi", ShadowToast.getTextOfLatestToast())
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(AppContext.statusConnect)
        // Without Wi-Fi no address is ever shown.
        assertEquals("", cast.findViewById<TextView>(R.id.tv_ip).text.toString())
    }
}
