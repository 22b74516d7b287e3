/*
 * Checks the online photo screen against two local servers. ImageSearchServer answers searches
 * with the photos added to it. A NanoHTTPD server on a free loopback port serves every photo as
 * the same 2000 bytes and records each requested path. Tests open the screen from Main, type a
 * query, press the search key, and read the adapter's items. The recorded paths show which photo
 * was fetched once a device was chosen. Both servers stop after each test.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.loopbackWifi
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.await
import com.dalvato.castto.tv.R
import fi.iki.elonen.NanoHTTPD
import imagesearch.ImageSearchServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class PhotoOnlineTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Where the found photos are: every path asked of it. */
    private val asked: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Port 0 lets the system pick a free port, read back as listeningPort; the server starts as
     * the test instance is built.
     */
    private val photos = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            // Paths are recorded from the server's threads, hence the synchronized list.
            asked.add(session.uri)
            return newFixedLengthResponse(Response.Status.OK, "image/jpeg", "0".repeat(2000))
        }
    }.apply { start() }
    private val search = ImageSearchServer()

    @After
    fun stopServers() {
        photos.stop()
        search.stop()
    }

    private fun addPhoto(name: String) {
        // Spaces become dashes, so "red car" is served at /red-car.jpg.
        val url = "http://127.0.0.1:${photos.listeningPort}/${name.replace(' ', '-')}.jpg"
        search.add(name, url, url)
    }

    private fun openPhotoOnline(): PhotoOnlineActivity {
        loopbackWifi()
        tap(start(Intent(app, MainActivity::class.java)), R.id.image_online)
        return nextScreen("PhotoOnlineActivity") as PhotoOnlineActivity
    }

    /** Types the query and presses the keyboard's search key; the search waits 700 ms for more. */
    private fun search(screen: PhotoOnlineActivity, query: String) {
        val box = screen.findViewById<EditText>(R.id.edt_search)
        box.setText(query)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // One second covers the search's 700 ms wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun foundPhotoOpensAndTheTvShowsIt() {
        addPhoto("red car")
        addPhoto("blue car")
        addPhoto("red door")
        val screen = openPhotoOnline()
        search(screen, "car")
        val grid = screen.findViewById<RecyclerView>(R.id.rcv_data)
        await { grid.getChildAt(1) }
        // Only the two names containing "car" come back, in the order they were added.
        assertEquals(listOf("red car", "blue car"), screen.adapter.items.map { it.name })

        // No TV yet: the device dialog comes first, and once one is connected the photo opens
        tap(grid.getChildAt(1).findViewById<View>(R.id.iv_photo))
        // The device dialog's list fills as devices are found, so the test waits for its first
        // row.
        val devices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcl_router)
        await { devices.getChildAt(0) }
        // Cleared just before connecting, so only fetches made after the device is chosen count.
        asked.clear()
        tap(devices.getChildAt(0))
        nextScreen("ShowImageActivity")
        await { asked.takeIf { "/blue-car.jpg" in it } }
    }

    @Test
    fun resultsComePageByPageAndNoResultShowsTheEmptyState() {
        // 31 matches is one more than a page of 30.
        for (i in 1..31) addPhoto("cat $i")
        addPhoto("dog")
        val screen = openPhotoOnline()
        val grid = screen.findViewById<RecyclerView>(R.id.rcv_data)
        val empty = screen.findViewById<View>(R.id.iv_no_file)

        // A first page of 30, the last of them too
        search(screen, "cat")
        await { screen.adapter.items.takeIf { it.size == 30 } }
        assertEquals("cat 30", screen.adapter.items.last().name)
        // Scrolled to its end, the next page is added below
        await { grid.getChildAt(0) }
        // Scrolling far past the end reaches the last row, which loads the next page.
        grid.scrollBy(0, 100_000)
        await { screen.adapter.items.takeIf { it.size == 31 } }
        assertEquals("cat 31", screen.adapter.items.last().name)
        // After all 31 matches have loaded, nothing more is left.
        assertFalse(screen.hasMore)

        // A new search starts from its first page
        search(screen, "dog")
        assertEquals(listOf("dog"), await { screen.adapter.items.map { it.name }.takeIf { it.size == 1 } })
        // A result hides the empty-state image.
        assertEquals(View.GONE, empty.visibility)

        search(screen, "bird")
        await { screen.adapter.items.takeIf { it.isEmpty() } }
        assertEquals(View.VISIBLE, empty.visibility)

        // An empty query asks nothing and shows the empty state
        search(screen, "dog")
        await { screen.adapter.items.takeIf { it.size == 1 } }
        // An empty query clears the list at once, shows the empty state, and makes the grid
        // INVISIBLE rather than GONE.
        search(screen, "")
        assertEquals(0, screen.adapter.items.size)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.INVISIBLE, grid.visibility)
    }
}
