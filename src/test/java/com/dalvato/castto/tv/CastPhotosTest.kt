/*
 * Checks photo casting from Main's Images entry. With a TV connected, a tapped photo is fetched
 * from the app's server, and a tap in the viewer's strip casts the album's other photo. With no
 * TV, the scan dialog opens, and the cast happens once a TV is picked from it. Each check compares
 * the URL and byte count the TV fetched with the photo file.
 */
package com.dalvato.castto.tv

import android.content.Intent
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.await
import com.dalvato.castto.tv.screen.MainActivity
import dalvino.ScanDevicesDialog
import app.viewmodel2.CastViewModel
import com.connectsdk.service.DeviceService
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Images lists an album's photos; a tapped photo is served by the app and fetched by the TV. */
@RunWith(RobolectricTestRunner::class)
class CastPhotosTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun photos() {
        phoneMedia()
    }

    @Test
    fun tappedPhotoIsCastAndTheStripMovesThroughTheAlbum() {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val a = addMedia(images, "Camera", "a.jpg", 3000)
        val b = addMedia(images, "Camera", "b.jpg", 5000)
        val tv = connectTv()

        val main = start(Intent(app, MainActivity::class.java))
        tap(main.findViewById(R.id.images))
        val grid = nextScreen("ImagesActivity").findViewById<RecyclerView>(R.id.rcv_photo)
        await { grid.adapter!!.itemCount.takeIf { it == 2 } }
        tap(row(grid, 0))

        val strip = nextScreen("ShowImageActivity").findViewById<RecyclerView>(R.id.recycler_view)
        val first = await { tv.fetchedUrl }
        // The grid order is not asserted, so whichever photo the TV fetched first decides which is
        // shown and which comes next.
        val (shown, next) = if (first.endsWith(a.path)) a to b else b to a
        assertEquals("http://127.0.0.1:", first.substringBefore(shown.path).substringBeforeLast(':') + ":")
        assertEquals(shown.length(), tv.fetchedBytes)

        // The strip holds the album; its other photo is cast next
        assertEquals(2, strip.adapter!!.itemCount)
        // Taps the strip row that is not the shown photo: row 1 when a is shown, row 0 otherwise.
        tap(row(strip, if (shown == a) 1 else 0))
        await { tv.fetchedUrl?.takeIf { it.endsWith(next.path) } }
        assertEquals(next.length(), tv.fetchedBytes)
    }

    @Test
    fun withNoTvATappedPhotoOpensTheScanDialogAndIsCastOnceConnected() {
        val photo = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera", "a.jpg", 3000)
        // No TV is connected here, so the tap below cannot cast at once.
        loopbackWifi()
        val main = start(Intent(app, MainActivity::class.java))
        tap(main.findViewById(R.id.images))
        val grid = nextScreen("ImagesActivity").findViewById<RecyclerView>(R.id.rcv_photo)
        await { grid.adapter!!.itemCount.takeIf { it == 1 } }
        tap(row(grid, 0))

        val dialog = ShadowDialog.getLatestDialog() as ScanDevicesDialog
        val tvs = dialog.findViewById<RecyclerView>(R.id.rcl_router)
        // Waits until the dialog lists the one device.
        await { tvs.adapter!!.itemCount.takeIf { it == 1 } }
        tap(row(tvs, 0))
        nextScreen("ShowImageActivity")
        // The TV is taken from the view model's connected device, because only the dialog
        // connected it.
        val tv = GlobalContext.get().get<CastViewModel>().connectedDevice!!.getCapability(DeviceService::class.java)
        assertTrue(await { tv.fetchedUrl }.endsWith(photo.path))
        // Picking a device closed the dialog.
        assertTrue(!dialog.isShowing)
    }
}
