/*
 * Runs the TV connection flow from Main's cast button: Wi-Fi is reported, the premium offer is
 * closed, the device list shows what DiscoveryManager announces, and the chosen TV's name becomes
 * Main's label until the disconnect dialog drops it. The TVS_PROPERTY system property sets which
 * TVs discovery announces, so tests that set it rely on the @After hook to clear it.
 */
package com.dalvato.castto.tv

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.await
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.dalvato.castto.tv.screen.MainActivity
import android.view.View
import androidx.navigation.AppHelpers
import com.connectsdk.discovery.DiscoveryManager
import dalvino.ScanDevicesDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Main's cast button finds the TVs that discovery announces, connects one and disconnects it. */
@RunWith(RobolectricTestRunner::class)
class ConnectTvTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun castButtonConnectsAnnouncedTvAndDisconnectDialogDropsIt() {
        // The app reads the network type names, so Wi-Fi is reported before Main starts.
        connectWifi(app)
        val main = start(Intent(app, MainActivity::class.java)) as MainActivity
        val label = main.findViewById<TextView>(R.id.name_device)
        assertEquals(app.getString(R.string.cast_tv), label.text)

        // Not premium: the offer comes first, and closing it opens the device list
        tap(main.findViewById(R.id.ctr_cast))
        tap(nextScreen("PremiumActivity").findViewById(R.id.close_button))
        val devices = nextScreen("ConnectDevicesActivity")
        val list = devices.findViewById<RecyclerView>(R.id.rcv_devices)
        // With the property unset, discovery announces one TV.
        assertEquals(1, list.adapter!!.itemCount)
        tap(list.getChildAt(0))
        // The device list closes itself once the connection succeeds.
        await { devices.isFinishing.takeIf { it } }
        assertEquals("Stand-in TV", label.text)

        // Tapping again while connected opens the disconnect dialog, not the device list.
        tap(main.findViewById(R.id.ctr_cast))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Stand-in TV", dialog.findViewById<TextView>(R.id.name).text)
        tap(dialog.findViewById(R.id.btn_yes))
        // The label goes back to the cast prompt once the disconnection has gone through.
        await { label.text.takeIf { it == app.getString(R.string.cast_tv) } }
        assertTrue(main.viewModel.connectedDevice == null)
    }

    /**
     * System properties last for the whole JVM, so clearing this one keeps later tests on
     * discovery's default.
     */
    @After
    fun oneTv() {
        System.clearProperty(DiscoveryManager.TVS_PROPERTY)
    }

    @Test
    fun withNoTvAnnouncedTheDeviceListShowsItsEmptyState() {
        // An empty list announces no TV.
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "")
        connectWifi(app)
        tap(start(Intent(app, MainActivity::class.java)).findViewById(R.id.ctr_cast))
        tap(nextScreen("PremiumActivity").findViewById(R.id.close_button))
        val devices = nextScreen("ConnectDevicesActivity")
        assertEquals(0, devices.findViewById<RecyclerView>(R.id.rcv_devices).adapter!!.itemCount)
        assertEquals(View.VISIBLE, devices.findViewById<View>(R.id.rl_no_device).visibility)
    }

    @Test
    fun devicesAreCountedByNameIgnoringCase() {
        System.setProperty(DiscoveryManager.TVS_PROPERTY, "Living Room,living room,Kitchen")
        DiscoveryManager.getInstance().start()
        // Discovery delivers its results through the main looper; idling lets them arrive before
        // the counts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, DiscoveryManager.getInstance().compatibleDevices.size)
        // Three devices, two of whose names differ only in case, make two groups.
        assertEquals(2, AppHelpers.groupDevicesByName())
    }

    @Test
    fun aDismissedScanDialogIgnoresALaterConnection() {
        val main = start(Intent(app, MainActivity::class.java))
        var calls = 0
        // Shown and dismissed at once, before any TV connects.
        ScanDevicesDialog(main).apply { onSuccess = { calls++ } }.also { it.show(); it.dismiss() }
        connectTv()
        shadowOf(Looper.getMainLooper()).idle()
        // The connection came after the dismissal, so the dialog's success callback never ran.
        assertEquals(0, calls)
    }
}
