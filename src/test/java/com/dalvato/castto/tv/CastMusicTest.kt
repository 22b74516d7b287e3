/*
 * Drives the audio features from Main, with two songs added to the media store before each test.
 * It covers casting a tapped song to a connected TV and stepping round the album, searching, and
 * playing on the phone. Cast checks compare the URL and byte count the TV fetched with the song
 * file. Next and previous on an empty album are tested directly on the view model from Koin. The
 * phone player's button is driven by calling the VideoView's prepared and completion listeners by
 * hand.
 */
package com.dalvato.castto.tv

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.MediaPlayer
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.CastViewModel
import app.viewmodel2.await
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.screen.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Audio lists the songs; a tap casts one through PlayAudioActivity, whose next and previous go
 * round the album; the file sheet's "play on phone" plays it on the phone, whose play button
 * follows the player's prepared and completion events.
 */
@RunWith(RobolectricTestRunner::class)
class CastMusicTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var songs: List<File>

    @Before
    fun songs() {
        phoneMedia()
        // Both songs share album_id 7, so they form one album; date_added 100 and 101 make two.mp3
        // the newer one.
        songs = listOf("one.mp3", "two.mp3").mapIndexed { i, name ->
            addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Album", name, 2000 + i * 1000, ContentValues().apply {
                put("album", "Album"); put("album_id", 7); put("artist", "Band"); put("is_music", 1)
                put("date_added", 100 + i)
            })
        }
    }

    private fun audioScreen(): RecyclerView {
        val main = start(Intent(app, MainActivity::class.java))
        tap(main.findViewById(R.id.audios))
        val list = nextScreen("AudioActivity").findViewById<RecyclerView>(R.id.rcv_photo)
        // Waits until both songs are listed.
        await { list.adapter!!.itemCount.takeIf { it == 2 } }
        return list
    }

    @Test
    fun tappedSongIsCastAndNextAndPreviousGoRoundTheAlbum() {
        val tv = connectTv()
        // Newest first: two, then one
        tap(row(audioScreen(), 0))
        val player = nextScreen("PlayAudioActivity")
        assertEquals(songs[1].path, await { tv.fetchedUrl }.substringAfter("127.0.0.1:").substringAfter('/').let { "/$it" })
        // The TV fetched the whole file.
        assertEquals(songs[1].length(), tv.fetchedBytes)
        assertEquals("two.mp3", player.findViewById<TextView>(R.id.tv_song_name).text)

        tap(player.findViewById(R.id.btn_next))
        await { tv.fetchedUrl?.takeIf { it.endsWith(songs[0].path) } }
        assertEquals(songs[0].length(), tv.fetchedBytes)
        assertEquals("one.mp3", player.findViewById<TextView>(R.id.tv_song_name).text)

        // Past either end the album starts over
        tap(player.findViewById(R.id.btn_next))
        await { tv.fetchedUrl?.takeIf { it.endsWith(songs[1].path) } }
        assertEquals("two.mp3", player.findViewById<TextView>(R.id.tv_song_name).text)
        tap(player.findViewById(R.id.btn_previous))
        await { tv.fetchedUrl?.takeIf { it.endsWith(songs[0].path) } }
        assertEquals("one.mp3", player.findViewById<TextView>(R.id.tv_song_name).text)
    }

    @Test
    fun searchIgnoresCaseAndAnEmptyAlbumHasNoNextOrPrevious() {
        val list = audioScreen()
        list.rootView.findViewById<EditText>(R.id.edt_search).setText("ONE")
        // ONE still matches one.mp3, so search ignores case.
        assertEquals(1, list.adapter!!.itemCount)

        val viewModel = GlobalContext.get().get<CastViewModel>()
        // With a current song but an empty list, neither call may run its callback; fail() ends
        // the test if one does.
        viewModel.currentAudio.value = AudioModel(path = songs[0].path)
        viewModel.audioList.value = emptyList()
        viewModel.playNextAudio { fail() }
        viewModel.playPreviousAudio { fail() }
    }

    // The older song's sheet, "play on phone"
    private fun phonePlayer(): Activity {
        val list = audioScreen()
        // Row 1 is the older one.mp3; its sheet is taken as the last fragment added.
        tap(row(list, 1).findViewById(R.id.iv_more))
        val sheet = (list.context as FragmentActivity).supportFragmentManager.fragments.last()
        tap(sheet.requireView().findViewById(R.id.func_play_on_phone))
        return nextScreen("PlayAudioOnPhoneActivity")
    }

    @Test
    fun sheetPlaysTheSongOnThePhoneWithTheDefaultArtwork() {
        val phone = phonePlayer()
        assertEquals(songs[0].path, shadowOf(phone.findViewById<VideoView>(R.id.video)).videoPath)
        assertEquals("one.mp3", phone.findViewById<TextView>(R.id.tv_title).text)
        // Without album art the screen shows the ic_audio drawable.
        assertEquals(R.drawable.ic_audio, shadowOf(phone.findViewById<ImageView>(R.id.ic_audio).drawable).createdFromResId)

        tap(phone.findViewById(R.id.ic_next))
        // Next moves the phone player to two.mp3.
        assertEquals(songs[1].path, shadowOf(phone.findViewById<VideoView>(R.id.video)).videoPath)
    }

    @Test
    fun phonePlayerShowsPlayingOncePreparedAndPausedWhenTheSongEnds() {
        val phone = phonePlayer()
        val video = shadowOf(phone.findViewById<VideoView>(R.id.video))
        val button = phone.findViewById<ImageView>(R.id.ic_play)
        // Robolectric's player for the song, as the VideoView hands it on
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs[0].path), ShadowMediaPlayer.MediaInfo(2000, 0))
        val player = MediaPlayer().apply { setDataSource(songs[0].path); prepare() }
        video.onPreparedListener.onPrepared(player)
        // Once prepared the button shows ic_play, and after completion it shows ic_pause.
        assertEquals(R.drawable.ic_play, shadowOf(button.drawable).createdFromResId)
        video.onCompletionListener.onCompletion(player)
        assertEquals(R.drawable.ic_pause, shadowOf(button.drawable).createdFromResId)
    }
}
