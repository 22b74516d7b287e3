/*
 * Robolectric tests of WebMediaActivity against a small HTTP site on loopback. The site serves the
 * pages a test puts in pages, answers any .mp4 path with a short video, and records every path it
 * is asked for in asked. follow stands in for the web view's engine by calling its client's hooks,
 * so the screen finds videos as it would on a real page. One test picks the found video and checks
 * that a TV plays it. Another checks the toast for a page without video. The last runs
 * FetchVideosCoroutine on a page of player data and checks which streams it keeps and in what
 * order.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.get
import com.dalvato.castto.tv.loopbackWifi
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import actions.FetchVideosCoroutine
import app.media.picker.SelectDialog
import app.viewmodel2.CastViewModel
import app.viewmodel2.await
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import com.dalvato.castto.tv.R
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class WebMediaTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A web site on loopback: its pages, and every path asked of it. */
    private val pages = HashMap<String, String>()
    /**
     * Synchronized because NanoHTTPD serves each connection on its own thread, while the test
     * reads and clears the list on another.
     */
    private val asked: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * Bound to loopback on port 0, so the system picks a free port, which is read back through
     * listeningPort; the server is started as soon as the test object is built.
     */
    private val site = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response {
            asked.add(session.uri)
            // Any path ending in .mp4 answers 5000 bytes of video/mp4, whether or not a page names
            // it. Other paths answer their page from pages, or an empty 404.
            if (session.uri.endsWith(".mp4")) return newFixedLengthResponse(Response.Status.OK, "video/mp4", "0".repeat(5000))
            val page = pages[session.uri] ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, page)
        }
    }.apply { start() }
    private val address = "http://127.0.0.1:${site.listeningPort}"

    /**
     * Stops the server after each test, so its port and threads do not outlive the test.
     */
    @After
    fun stopSite() = site.stop()

    /**
     * Enters the screen as a user would, through the main screen's tile, on loopback Wi-Fi.
     */
    private fun openWebMedia(): WebMediaActivity {
        loopbackWifi()
        // Android's own table knows these; Robolectric's starts empty
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        tap(start(Intent(app, MainActivity::class.java)), R.id.you_tobe)
        return nextScreen("WebMediaActivity") as WebMediaActivity
    }

    /**
     * Opens the page as a link in the web view would. Robolectric's WebView loads nothing, so this
     * plays its engine: the page starts, it and each resource it names are requested, it finishes.
     */
    private fun follow(screen: WebMediaActivity, url: String) {
        val view = screen.findViewById<WebView>(R.id.web_view)
        view.loadUrl(url)
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, url, null)
        // The page is fetched again here only to find the resources it names. The pattern sees src
        // attributes in double quotes only.
        val html = String(get(url).second)
        // Each src is resolved against the page URL; for address/watch.html, logo.png becomes
        // address/logo.png and /media/clip.mp4 becomes address/media/clip.mp4.
        val resources = Regex("src=\"([^\"]+)\"").findAll(html).map { URL(URL(url), it.groupValues[1]).toString() }
        // The page comes first, then each resource in document order. Each one goes to both
        // shouldInterceptRequest and onLoadResource, so whichever hook the screen watches sees it;
        // what the intercept returns is ignored.
        for (resource in listOf(url) + resources) {
            client.shouldInterceptRequest(view, request(resource))
            client.onLoadResource(view, resource)
        }
        client.onPageFinished(view, url)
        // Runs what the hooks posted to the main thread, so the screen's lists are up to date
        // before the test taps.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A bare GET request: only its URL carries information, and it is never for the main frame, a
     * redirect or a gesture.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun videoOfAPageIsPickedAndTheTvPlaysIt() {
        pages["/watch.html"] = "<html><body><img src=\"logo.png\"><video src=\"/media/clip.mp4\"></video></body></html>"
        val screen = openWebMedia()
        follow(screen, "$address/watch.html")

        tap(screen, R.id.button_list_video)
        // The picker is found by the tag the screen shows it under.
        val picker = screen.supportFragmentManager.findFragmentByTag("video_select_dialog") as SelectDialog
        val list = picker.binding.recyclerView
        // One entry: the page names an image and one .mp4, and only the video is listed.
        assertEquals(1, list.adapter!!.itemCount)
        // A RecyclerView makes no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two lines.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        tap(list.getChildAt(0))

        // No TV yet: the device dialog comes first, and once one is connected the video plays on it
        val devices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcl_router)
        // The device rows arrive later, so the test waits for a first row before tapping it.
        await { devices.getChildAt(0) }
        // Cleared so that the check below sees only requests made after the device was chosen.
        asked.clear()
        tap(devices.getChildAt(0))
        nextScreen("PlayVideoActivity")
        // Playback is shown by the site being asked for the clip once the player screen opens.
        await { asked.takeIf { "/media/clip.mp4" in it } }
        val viewModel = GlobalContext.get().get<CastViewModel>()
        // Unknown is skipped, so the assertion sees the first settled state, which must be
        // Playing.
        assertEquals(PlayStateStatus.Playing, await { viewModel.playState.value?.takeIf { it != PlayStateStatus.Unknown } })
    }

    @Test
    fun aPageWithNoVideoSaysSo() {
        pages["/text.html"] = "<html><body><img src=\"logo.png\"><p>No video here</p></body></html>"
        val screen = openWebMedia()
        follow(screen, "$address/text.html")

        tap(screen, R.id.button_list_video)
        // The page names only an image, so the screen toasts instead of opening the picker.
        assertEquals(app.getString(R.string.you_haven_t_selected_songs_to_play), ShadowToast.getTextOfLatestToast())
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("video_select_dialog"))
    }

    @Test
    fun aVideoPageGivesItsDirectVideoStreamsBestFirst() {
        // The player data of a video page: streams with a url are playable; ciphered ones (no url)
        // and sound-only ones are not
        pages["/watch"] = """<html><script>var ytInitialPlayerResponse = {"videoDetails": {"title": "Clip {1}",
            "thumbnail": {"thumbnails": [{"url": "$address/s.jpg"}, {"url": "$address/l.jpg"}]}},
            "streamingData": {"formats": [{"url": "$address/360.mp4", "mimeType": "video/mp4; codecs=\"avc1\"", "height": 360, "bitrate": 500}],
            "adaptiveFormats": [{"url": "$address/1080.webm", "mimeType": "video/webm", "height": 1080, "bitrate": 4000},
            {"signatureCipher": "s=x", "mimeType": "video/mp4", "height": 2160, "bitrate": 9000},
            {"url": "$address/sound.m4a", "mimeType": "audio/mp4", "bitrate": 128}]}};</script></html>"""
        val screen = openWebMedia()
        // FetchVideosCoroutine is handed to launch as its block and runs on the IO dispatcher,
        // fetching the page itself.
        screen.lifecycleScope.launch(Dispatchers.IO, block = FetchVideosCoroutine("$address/watch", screen))
        val found = await { screen.videoList.takeIf { it.isNotEmpty() } }
        // The 2160 stream has no url and the audio stream is dropped. What remains is 1080 from
        // adaptiveFormats and 360 from formats, with the higher one first even though it was
        // listed second.
        assertEquals(listOf("$address/1080.webm", "$address/360.mp4"), found.map { it.path })
        // A name is the title, the height with p, and the url's extension: Clip {1} + 1080p +
        // .webm. Braces in the title pass through unchanged.
        assertEquals(listOf("Clip {1} 1080p.webm", "Clip {1} 360p.mp4"), found.map { it.name })
        // Finding videos enables the list button.
        assertTrue(screen.findViewById<android.view.View>(R.id.button_list_video).isEnabled)
    }
}
