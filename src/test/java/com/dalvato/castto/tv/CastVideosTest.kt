/*
 * Drives the videos flow through real screens under Robolectric: open Main, tap the videos tile,
 * wait for the list, then either cast a row to the TV that connectTv returns or play it on the
 * phone from the file sheet. Small helpers read the TV back through its MediaControl and
 * VolumeControl listeners and wait on them with await, which polls until its block yields a
 * non-null value. Each test adds its own media and, where it needs one, its own TV, and the
 * default time zone is put back after every test.
 */
package com.dalvato.castto.tv

import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.await
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaControl.PlayStateStatus
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.command.ServiceCommandError
import com.dalvato.castto.tv.screen.MainActivity
import dalvino.ScanDevicesDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.TimeZone

/**
 * Videos lists the videos; a tap casts one through PlayVideoActivity, whose controls reach the
 * TV; the file sheet's "play on phone" plays it on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class CastVideosTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun videos() {
        phoneMedia()
    }

    /**
     * Read when JUnit builds the instance, which it does once per test, so it holds the zone in
     * force before that test changed it.
     */
    private val zone = TimeZone.getDefault()

    /**
     * Restores that zone so the Asia/Kolkata setting of one test doesn't carry into later tests in
     * the same JVM.
     */
    @After
    fun zone() {
        TimeZone.setDefault(zone)
    }

    /**
     * Opens Main, taps its videos tile and returns the list of the screen that opens. The list
     * fills asynchronously, so it waits until the adapter holds at least one item: a count of 0
     * gives null from takeIf and keeps await polling.
     */
    private fun videosScreen(): RecyclerView {
        val main = start(Intent(app, MainActivity::class.java))
        tap(main.findViewById(R.id.videos))
        val list = nextScreen("VideosActivity").findViewById<RecyclerView>(R.id.rcv_photo)
        await { list.adapter!!.itemCount.takeIf { it > 0 } }
        return list
    }

    /**
     * Asks the TV for its playback position. The listener may answer later, so await polls the
     * captured value; an error leaves it null, and await keeps waiting rather than returning.
     */
    private fun position(tv: DeviceService): Long {
        var position: Long? = null
        tv.getPosition(object : MediaControl.PositionListener {
            override fun onSuccess(p: Long?) { position = p }
            override fun onError(e: ServiceCommandError?) {}
        })
        return await { position }
    }

    /**
     * Sends both the volume and the mute query before waiting on either, then pairs the answers as
     * volume to muted.
     */
    private fun volume(tv: DeviceService): Pair<Float, Boolean> {
        var volume: Float? = null
        var mute: Boolean? = null
        tv.getVolume(object : VolumeControl.VolumeListener {
            override fun onSuccess(v: Float?) { volume = v }
            override fun onError(e: ServiceCommandError?) {}
        })
        tv.getMute(object : VolumeControl.MuteListener {
            override fun onSuccess(m: Boolean?) { mute = m }
            override fun onError(e: ServiceCommandError?) {}
        })
        return await { volume } to await { mute }
    }

    /**
     * Simulates pressing and holding a view: the down event, then the main looper's clock advanced
     * by ms so work posted while pressed runs, then the up event stamped ms after the down.
     */
    private fun hold(view: View, ms: Long) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /**
     * The drawable resource the image was loaded from, compared with R.drawable ids to tell the
     * play and pause icons apart.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun tappedVideoIsCastAndTheRemoteControlsTheTv() {
        // Times read the same in a zone half an hour off UTC
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val clip = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "clip.mp4", 40_000)
        val tv = connectTv()
        val list = videosScreen()
        // The row's length is the clip's minute, not a clock time in this zone
        assertTrue(row(list, 0).findViewById<TextView>(R.id.tv_time).text.startsWith("01:00 - "))
        // A TV is connected, so the tap casts instead of opening the device list.
        tap(row(list, 0))

        val player = nextScreen("PlayVideoActivity")
        // The TV fetched a URL ending in the clip's path and received exactly as many bytes as the
        // file holds.
        assertTrue(await { tv.fetchedUrl }.endsWith(clip.path))
        assertEquals(clip.length(), tv.fetchedBytes)
        assertEquals("clip.mp4", player.findViewById<TextView>(R.id.tv_title).text)

        val playPause = player.findViewById<ImageView>(R.id.btn_play_pause)
        // The pause icon shows once playback has started; only then does the tap below pause it.
        await { icon(playPause).takeIf { it == R.drawable.ic_pause } }
        tap(playPause)
        assertEquals(PlayStateStatus.Paused, playState(tv))
        assertEquals(R.drawable.ic_play, icon(playPause))

        // Dragging the bar to half way seeks the TV there; the position poll shows it
        val bar = player.findViewById<SeekBar>(R.id.seek_bar)
        // Calls the listener directly with fromUser true, as a drag would; 50 is half of the bar.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 50, true)
        // Advances the main looper 400 ms so the work the seek posts, including the position poll,
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Half of the bar is 30 000 ms, half of a one-minute clip, which the row showed as 01:00.
        assertEquals(30_000L, position(tv))
        assertEquals("00:30", player.findViewById<TextView>(R.id.tv_current_time).text)
        assertEquals(50, bar.progress)

        // Held for a second, the button raises the volume past half.
        hold(player.findViewById(R.id.btn_volume_up), 1000)
        assertTrue(volume(tv).first > 0.5f)
        tap(player.findViewById(R.id.btn_mute))
        assertEquals(true, volume(tv).second)
        // Once muted, the label offers the unmute action.
        assertEquals(app.getString(R.string.unmute), player.findViewById<TextView>(R.id.tv_mute).text)
    }

    @Test
    fun withNoTvATapOpensTheDeviceListAndTheSheetPlaysOnThePhone() {
        val clip = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "clip.mp4", 1000)
        val list = videosScreen()
        // No TV is connected here, so the tap opens the device scan dialog instead of casting.
        tap(row(list, 0))
        assertTrue(ShadowDialog.getLatestDialog() is ScanDevicesDialog)
        // Dismissed so the next tap reaches the row's more button.
        ShadowDialog.getLatestDialog().dismiss()

        tap(row(list, 0).findViewById(R.id.iv_more))
        // The sheet is the fragment added last to the activity's manager.
        val sheet = (list.context as FragmentActivity).supportFragmentManager.fragments.last()
        tap(sheet.requireView().findViewById(R.id.func_play_on_phone))
        val phone = nextScreen("PlayVideoOnPhoneActivity")
        // The phone player plays the file by its path.
        assertEquals(clip.path, shadowOf(phone.findViewById<VideoView>(R.id.video)).videoPath)
        assertEquals("clip.mp4", phone.findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun queueStartsAtTheTappedVideoAndNextAndPreviousStopAtItsEnds() {
        val video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // date_added sets the order: 100 for the older video, 200 for the newer.
        val older = addMedia(video, "Movies", "older.mp4", 1000, ContentValues().apply { put("date_added", 100) })
        val newer = addMedia(video, "Movies", "newer.mp4", 2000, ContentValues().apply { put("date_added", 200) })
        val tv = connectTv()
        // Newest first, so the second row is the older video
        tap(row(videosScreen(), 1))
        val player = nextScreen("PlayVideoActivity")
        val title = player.findViewById<TextView>(R.id.tv_title)
        // Waits until the TV has fetched the older clip before the controls are used.
        await { tv.fetchedUrl?.takeIf { it.endsWith(older.path) } }

        // Previous on the first item of the queue stays there.
        tap(player.findViewById(R.id.btn_previous))
        assertEquals("older.mp4", title.text)
        tap(player.findViewById(R.id.btn_next))
        assertEquals("newer.mp4", title.text)
        // Next moved to the newer video, and the TV fetches it.
        await { tv.fetchedUrl?.takeIf { it.endsWith(newer.path) } }
        // Next on the last item leaves the title unchanged.
        tap(player.findViewById(R.id.btn_next))
        assertEquals("newer.mp4", title.text)
    }
}
