/*
 * Checks screen mirroring. Main leads through the premium offer to MirroringActivity and its three
 * ways to mirror. In browser mode, the phone serves its screen over HTTP. That test grants a
 * MediaProjection by hand and starts ScreenRecorder from the intent the activity sent. It feeds
 * one drawn frame through JpegFrameSaver, then fetches the page and the frame from the address the
 * screen shows, which loopback Wi-Fi makes reachable from the test. Without Wi-Fi, the start
 * button must show a toast and ask for no capture.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.get
import com.dalvato.castto.tv.loopbackWifi
import com.dalvato.castto.tv.wifiOff
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.mirrorscreen.JpegFrameSaver
import com.dalvato.castto.tv.mirrorscreen.ScreenRecorder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MirroringTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun mirrorFromMainPassesThePremiumOfferAndReachesEachWayToMirror() {
        // Loopback Wi-Fi is set before Main starts, so mirroring has an address to work with.
        loopbackWifi()
        val main = start(Intent(app, MainActivity::class.java))
        tap(main, R.id.ctr_mirror)
        // No purchase: the premium offer comes first, and closing it goes on to mirroring
        tap(nextScreen("PremiumActivity"), R.id.close_button)
        val mirroring = nextScreen("MirroringActivity")

        tap(mirroring, R.id.button_smart_tv)
        // The smart TV button opens the system's wireless display settings by action string; only
        // the intent is checked.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(app).nextStartedActivity.action)
        tap(mirroring, R.id.ic_tutorial)
        nextScreen("TutorialMirroringActivity")
        // The interstitial never fills, so the browser screen opens at once
        tap(mirroring, R.id.button_browser)
        nextScreen("MirroringWebBrowserActivity")
    }

    @Test
    fun tvBrowserOpensTheShownAddressAndGetsTheScreen() {
        loopbackWifi()
        val browser = start(Intent(app, MirroringWebBrowserActivity::class.java))
        // Start asks the system for capture consent with an activity for result.
        tap(browser, R.id.button_start)

        // Android asks the user; allowed, it answers with the projection its system grants
        val consent = shadowOf(browser).nextStartedActivityForResult.intent
        // The result arrives as the system would send it, carrying the projection binder under
        // EXTRA_MEDIA_PROJECTION.
        shadowOf(browser).receiveResult(consent, Activity.RESULT_OK, Intent().putExtras(Bundle().apply {
            putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, grantedProjection())
        }))
        // Robolectric records started services without running them, so the recorder is built from
        // the intent the activity sent and given a start command.
        val recorder = Robolectric.buildService(ScreenRecorder::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        // One second of main-looper time lets the recorder create its virtual display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val display = app.getSystemService(DisplayManager::class.java).displays.map { it.name }
        assertTrue(display.toString(), "ScreenStreamVirtualDisplay" in display)

        // Robolectric's virtual display draws nothing: a frame of the screen goes to the saver
        val frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Pixels are copied into a buffer and rewound, so the saver reads from the first byte; 8×6
        // ARGB_8888 gives 192 bytes.
        val pixels = ByteBuffer.allocate(frame.byteCount).also { frame.copyPixelsToBuffer(it); it.rewind() }
        // runBlocking waits until the frame is saved, before anything is fetched.
        runBlocking { JpegFrameSaver(8, 6, pixels, ScreenRecorder.FrameCallback(recorder)).save() }

        val address = browser.findViewById<TextView>(R.id.tv_ip).text.toString()
        // The shown address uses loopback, so get reaches the server inside this JVM.
        assertTrue(address, address.startsWith("http://127.0.0.1:"))
        val (status, page) = get(address)
        assertEquals(200, status)
        // The page served at the root refers to frame.jpg.
        assertTrue(String(page).contains("frame.jpg"))
        val (frameStatus, jpeg) = get("$address/frame.jpg")
        assertEquals(200, frameStatus)
        // The served frame equals the recorder's latest JPEG.
        assertArrayEquals(ScreenRecorder.latestJpeg, jpeg)
        // A JPEG always begins with the start-of-image marker FF D8.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
    }

    @Test
    fun withoutWifiMirroringSaysSoAndAsksNothing() {
        // Leaves no active network.
        wifiOff()
        val browser = start(Intent(app, MirroringWebBrowserActivity::class.java))
        tap(browser, R.id.button_start)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Connect to Wifi", ShadowToast.getTextOfLatestToast())
        // No consent request was started.
        assertEquals(null, shadowOf(browser).nextStartedActivityForResult)
    }

    /** The projection Android hands an app whose user allowed the capture. */
    private fun grantedProjection(): Binder {
        // The binder carries the projection interface, so code that reads the extra can turn it
        // back into an IMediaProjection.
        val binder = Binder()
        // A dynamic proxy answers every IMediaProjection method: asBinder gives the binder,
        // applyVirtualDisplayFlags returns its flags unchanged, getTaskId gives -1, boolean
        // methods give true, and all others give null.
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
            when (method.name) {
                "asBinder" -> binder
                "applyVirtualDisplayFlags" -> args[0]
                "getTaskId" -> -1
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null
            }
        } as IMediaProjection
        // attachInterface makes queryLocalInterface return the proxy in this process, so no IPC
        // takes place.
        binder.attachInterface(projection, "android.media.projection.IMediaProjection")
        return binder
    }
}
