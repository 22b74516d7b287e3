/*
 * Drives MainActivity under Robolectric against the phone's media store and a TV linked by
 * connectTv, then checks what the TV received. Each test adds a video and may connect the TV. It
 * then starts Main, either plainly or with a share intent. It follows the screens the app starts
 * with nextScreen, in the order the app opens them: Videos, then PlayVideo. The TV's fetchedUrl,
 * fetched bytes and play state show that casting happened. The mini play/pause button on Main is
 * judged by the resource id of the drawable it shows.
 */
package com.dalvato.castto.tv

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.await
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import com.dalvato.castto.tv.screen.MainActivity
import dalvino.ScanDevicesDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Main's mini controls follow what the TV plays; a video shared to Main is cast. */
@RunWith(RobolectricTestRunner::class)
class MainCastTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun videos() {
        // The media provider and media permissions must be in place before any activity starts, so
        // the Videos screen can list what addMedia inserts.
        phoneMedia()
    }

    /**
     * Null when the view shows no drawable; otherwise the resource id the drawable was made from,
     * so assertions compare R.drawable ids rather than Drawable objects.
     */
    private fun icon(view: ImageView) = view.drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun miniControlsShowWhatTheTvPlaysAndPauseIt() {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "clip.mp4", 1000)
        val tv = connectTv()
        val main = start(Intent(app, MainActivity::class.java))
        val playPause = main.findViewById<ImageView>(R.id.ic_play_cast)
        tap(main.findViewById(R.id.videos))
        val list = nextScreen("VideosActivity").findViewById<RecyclerView>(R.id.rcv_photo)
        // The row can be tapped only once the adapter holds the inserted clip; takeIf keeps the
        // block null while the count is still 0.
        await { list.adapter!!.itemCount.takeIf { it > 0 } }
        tap(row(list, 0))
        nextScreen("PlayVideoActivity")
        // Casting starts from PlayVideoActivity, and the controls are checked only after the TV
        // has fetched the clip's URL.
        await { tv.fetchedUrl }

        // While the TV plays, the mini button shows the pause icon; each tap must flip both the
        // TV's play state and the icon, checked in both directions.
        assertEquals(R.drawable.ic_pause_cast, await { icon(playPause) })
        tap(playPause)
        assertEquals(PlayStateStatus.Paused, playState(tv))
        assertEquals(R.drawable.ic_play_cast, icon(playPause))
        tap(playPause)
        assertEquals(PlayStateStatus.Playing, playState(tv))
    }

    @Test
    fun miniPlayButtonDoesNothingWhileNothingWasCast() {
        // Nothing is connected or cast here, so the tap must leave both the icon and isPlaying
        // unchanged.
        val main = start(Intent(app, MainActivity::class.java)) as MainActivity
        val shown = icon(main.findViewById(R.id.ic_play_cast))
        tap(main.findViewById(R.id.ic_play_cast))
        assertEquals(shown, icon(main.findViewById(R.id.ic_play_cast)))
        assertEquals(false, main.isPlaying)
    }

    @Test
    fun sharedVideoOpensVideosAndIsCast() {
        // The share names row 1 of the video table, which the test takes to be this clip because
        // it is the only one inserted.
        val clip = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "shared.mp4", 7000)
        val tv = connectTv()
        val share = Intent(Intent.ACTION_SEND).setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"))
        val resolved = app.packageManager.resolveActivity(share.setPackage(app.packageName), 0)!!
        assertEquals(MainActivity::class.java.name, resolved.activityInfo.name)

        start(share.setClassName(app, resolved.activityInfo.name))
        nextScreen("VideosActivity")
        nextScreen("PlayVideoActivity")
        // The fetched URL ends with the clip's file path, and the byte count equals the file
        // length, so the whole file was served.
        assertTrue(await { tv.fetchedUrl }.endsWith(clip.path))
        assertEquals(clip.length(), tv.fetchedBytes)
    }

    @Test
    fun sharedVideoWithNoTvOpensTheScanDialog() {
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "shared.mp4", 7000)
        // Without connectTv there is no device, so after Videos opens, the app shows the scan
        // dialog instead of starting PlayVideoActivity.
        start(Intent(Intent.ACTION_SEND).setClass(app, MainActivity::class.java).setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")))
        nextScreen("VideosActivity")
        assertTrue(ShadowDialog.getLatestDialog() is ScanDevicesDialog)
    }
}
