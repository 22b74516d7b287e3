/*
 * Exercises the library features on activities built with Robolectric.buildActivity: media are
 * written to the cache dir and inserted through FakeMediaProvider, the screens list them, and the
 * file sheet, dialogs and popups are found and tapped directly. Results are checked on the
 * CastViewModel and its Room DAO; most of the work completes off the main thread, so checks go
 * through await, which polls until its block gives a non-null value. Activities a screen launches
 * are not started for it: the test reads their intents from nextStartedActivity and builds them
 * itself when it must drive them.
 */
package com.dalvato.castto.tv

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.media.picker.FileFunctionSheet
import app.media.picker.MediaDetailsDialog
import app.media2.FakeMediaProvider
import app.viewmodel2.CastViewModel
import app.viewmodel2.await
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.FavoriteActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.PlayListDetailActivity
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.PlaylistActivity
import com.dalvato.castto.tv.screen.RecentActivity
import com.dalvato.castto.tv.screen.VideosActivity
import dalvino.CreatePlaylistDialog
import dalvino.QuestionDialogFragment
import dalvino.ScanDevicesDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The app's own library through its screens: the file sheet's actions on a listed file, the
 * favourites, the recents and the playlists, on Room as the app builds it and media put in the
 * MediaStore.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken from Koin's global container, which must already be started when JUnit builds the
     * test; the tests read the values the screens set on it.
     */
    private val viewModel = GlobalContext.get().get<CastViewModel>()
    /**
     * DAO behind the view model's database, used to seed and check favourites, recents and
     * playlists.
     */
    private val dao = viewModel.getDatabase().getDao()

    @Before
    fun mediaStore() {
        // Registers the fake under the MediaStore authority, so content resolver inserts and
        // queries reach it.
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        // Grants the per-type media read permissions introduced in Android 13.
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"
        )
    }

    /**
     * Runs every main-looper task due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A file on disk, listed in the MediaStore under uri. */
    private fun media(uri: Uri, name: String, duration: Long = 0): File {
        // Each file holds 8 zero bytes, which the details dialog reports as 8 B.
        val file = File(app.cacheDir, "Media/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
        app.contentResolver.insert(uri, ContentValues().apply {
            // Every row shares one bucket and date_added 100; duration is stored as given, 0 by
            // default, and comes back unchanged in playlist entries, e.g. 1500.
            put("_data", file.path); put("_display_name", name); put("bucket_id", "1")
            put("bucket_display_name", "Media"); put("date_added", 100); put("date_modified", 100)
            put("duration", duration)
        })
        return file
    }

    /**
     * Builds the activity and moves it through create, start and resume until visible; intent may
     * be one a screen tried to launch.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The list's row at index, once the list shows that many. */
    private fun row(list: RecyclerView, index: Int): View =
        await { list.takeIf { it.childCount > index }?.getChildAt(index) }

    /**
     * The list the tests tap: rcv_photo by default, other ids for screens whose list differs.
     */
    private fun rows(activity: Activity, id: Int = R.id.rcv_photo): RecyclerView = activity.findViewById(id)!!

    /**
     * Reads only attached child views, not adapter items, so callers first wait with row for the
     * last index they need.
     */
    private fun titles(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /** The dialog fragment shown under tag, once its view is up. */
    private fun <T : DialogFragment> dialog(activity: FragmentActivity, tag: String = "javaClass"): T {
        // Commits pending fragment transactions before the fragment is looked up.
        idle()
        // The callers' binding needs the view, so a fragment without one keeps await polling.
        @Suppress("UNCHECKED_CAST")
        return await { (activity.supportFragmentManager.findFragmentByTag(tag) as T?)?.takeIf { it.view != null } }
    }

    /** Opens a row's file sheet; its favourite row shows once the database has answered. */
    private fun sheet(activity: FragmentActivity, index: Int, more: Int = R.id.iv_more): FileFunctionSheet<*> {
        // Favourites and recents pass R.id.icon_view as the button that opens the sheet.
        row(rows(activity), index).findViewById<View>(more)!!.performClick()
        // The sheet is tagged with its class name.
        val sheet = dialog<FileFunctionSheet<*>>(activity, FileFunctionSheet::class.java.name)
        await { sheet.binding.favoriteContainer.takeIf { it.visibility == View.VISIBLE } }
        return sheet
    }

    /**
     * Taps OK on the question dialog found under the default tag.
     */
    private fun confirm(activity: FragmentActivity) = tap(dialog<QuestionDialogFragment>(activity).binding.tvOk)

    /** Types a name into the playlist name dialog and saves it. */
    private fun name(activity: FragmentActivity, name: String) {
        // Returns right after saving; callers wait for the outcome themselves.
        val dialog = dialog<CreatePlaylistDialog>(activity)
        dialog.binding.edtName.setText(name)
        tap(dialog.binding.tvSave)
    }

    /** The first view of a type in a view tree (a dialog's or a popup's). */
    private fun <T : View> first(view: View, type: Class<T>): T? = when {
        // Depth-first: the root first, then each child's subtree in order.
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Pops the next intent the activity launched, so each call sees the following one; gives the
     * class name relative to the package, such as .screen.PlayVideoActivity.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.shortClassName

    @Test
    fun fileSheetActsOnAVideo() {
        val clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 1500)
        val videos = start(VideosActivity::class.java)

        // The star follows the database: favourite, then unfavourite after the confirmation
        var sheet = sheet(videos, 0)
        // Not yet a favourite, so the row offers to add.
        assertEquals(app.getString(R.string.add_to_favorite), sheet.binding.favoriteText.text)
        tap(sheet.binding.funcAddToFavorite)
        // The recorded type follows the file's kind: video here, image for a photo below.
        assertEquals("video", await { dao.findFavorite(clip.path) }.type)
        // A fresh sheet reads the favourite state from the database again.
        sheet = sheet(videos, 0)
        assertTrue(sheet.favorite)
        assertEquals(app.getString(R.string.remove_from_favorite), sheet.binding.favoriteText.text)
        // Removing asks for confirmation first; adding did not.
        tap(sheet.binding.funcAddToFavorite)
        confirm(videos)
        await { dao.getAllFavorites().takeIf { it.isEmpty() } }

        // Add to a playlist made from the picker's create row, then to one picked from the list
        tap(sheet(videos, 0).binding.funcAddToPlaylist)
        // The picker is a dialog, so its list is found in the latest dialog's view tree.
        var picker = first(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java)!!
        // Row 0 is the create row: it opens the name dialog, and saving adds the file to the new
        // playlist.
        tap(row(picker, 0))
        name(videos, "Trip")
        assertEquals(listOf(clip.path), await { dao.findPlaylist("Trip")?.listFile?.takeIf { it.isNotEmpty() } }.map { it.path })
        // Inserted straight into the DAO after Trip, yet it is listed before Trip.
        dao.insertPlaylist(PlayListModel("Road"))
        tap(sheet(videos, 0).binding.funcAddToPlaylist)
        picker = first(ShadowDialog.getLatestDialog().window!!.decorView, RecyclerView::class.java)!!
        // Waits until three rows are attached before the titles are read.
        row(picker, 2)
        assertEquals(listOf(app.getString(R.string.create_playlist), "Road", "Trip"), titles(picker, R.id.tv_title))
        // Row 1 is Road; its entry keeps the path and the 1500 duration given to media.
        tap(row(picker, 1))
        assertEquals(
            listOf(clip.path to 1500L),
            await { dao.findPlaylist("Road")?.listFile?.takeIf { it.isNotEmpty() } }.map { it.path to it.duration }
        )

        // Details
        tap(sheet(videos, 0).binding.funcDetails)
        val details = dialog<MediaDetailsDialog>(videos).binding
        assertEquals(
            listOf("Name: clip.mp4", "Path: ${clip.path}", "Size: 8 B"),
            listOf(details.nameText, details.pathText, details.sizeText).map { it.text.toString() }
        )
        // Only the label is checked, since the date's text depends on how it is formatted.
        assertTrue(details.dateText.text.startsWith("Modified: "))
        tap(details.okButton)

        // Play on the phone; cast, which asks for a TV first
        tap(sheet(videos, 0).binding.funcPlayOnPhone)
        // Only the launch is checked; the phone player is not built.
        assertEquals(".screen.PlayVideoOnPhoneActivity", started(videos))
        // Playing on the phone also sets the current video on the view model.
        assertEquals(clip.path, viewModel.currentVideo.value?.path)
        // Without a TV, cast opens the scan dialog.
        tap(sheet(videos, 0).binding.funcCast)
        assertTrue(ShadowDialog.getLatestDialog() is ScanDevicesDialog)
        connectTv()
        // Once a TV is connected, cast starts the TV player.
        tap(sheet(videos, 0).binding.funcCast)
        assertEquals(".screen.PlayVideoActivity", started(videos))

        // Delete: after the confirmation the file leaves the list and the disk
        tap(sheet(videos, 0).binding.funcDelete)
        // Nothing is deleted before the confirmation.
        assertTrue(clip.exists())
        confirm(videos)
        assertFalse(clip.exists())
        assertEquals(0, rows(videos).adapter!!.itemCount)
        // With no rows left, the empty layout shows.
        assertEquals(View.VISIBLE, videos.binding.layoutEmpty.visibility)
    }

    @Test
    fun deletingAsksFirstAndAFileAlreadyGoneLeavesTheList() {
        val song = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", 2000)
        val audio = start(AudioActivity::class.java)
        // Cancelled: the file stays
        tap(sheet(audio, 0).binding.funcDelete)
        // Cancelling leaves both the file and its row.
        tap(dialog<QuestionDialogFragment>(audio).binding.tvCancel)
        assertTrue(song.exists())
        assertEquals(1, rows(audio).adapter!!.itemCount)
        // Gone before the confirmation: the row still leaves and nothing fails
        tap(sheet(audio, 0).binding.funcDelete)
        // Deleted on disk after the question was asked but before it is answered.
        song.delete()
        confirm(audio)
        assertEquals(0, rows(audio).adapter!!.itemCount)
    }

    @Test
    fun favouritesListOpenAndRemove() {
        val photo = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.jpg")
        val images = start(ImagesActivity::class.java)
        tap(sheet(images, 0).binding.funcAddToFavorite)
        assertEquals("image", await { dao.findFavorite(photo.path) }.type)
        // Gives the second favourite a later time; the list shows the later one first, as the
        // order clip.mp4, photo.jpg below shows.
        Thread.sleep(5)
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(8)) }
        // Added through the view model, without a MediaStore row.
        viewModel.addFavorite(clip.path, 1500, "video")
        await { dao.findFavorite(clip.path) }

        val favorites = start(FavoriteActivity::class.java)
        // Waits for both rows before the titles are read.
        row(rows(favorites), 1)
        assertEquals(listOf("clip.mp4", "photo.jpg"), titles(rows(favorites), R.id.title_text))

        // A tap casts the item once a TV is connected: the photo in ShowImageActivity
        connectTv()
        // Row 1 is the photo and row 0 the clip.
        tap(row(rows(favorites), 1))
        assertEquals(".screen.ShowImageActivity", started(favorites))
        assertEquals(photo.path, await { viewModel.currentImage.value }.path)
        tap(row(rows(favorites), 0))
        assertEquals(".screen.PlayMediaActivity", started(favorites))
        assertEquals(clip.path, await { viewModel.currentPlaylistItem.value }.path)

        // Removed through its sheet after the confirmation
        val sheet = sheet(favorites, 1, R.id.icon_view)
        assertEquals(app.getString(R.string.remove_from_favorite), sheet.binding.favoriteText.text)
        tap(sheet.binding.funcAddToFavorite)
        confirm(favorites)
        // Only the clip remains.
        await { dao.getAllFavorites().takeIf { it.size == 1 } }
        assertEquals(listOf("clip.mp4"), titles(rows(favorites), R.id.title_text))
    }

    @Test
    fun recentsListNewestFirstOpenAndRemove() {
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "a.mp4", 1000)
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", 2000)
        connectTv()
        val videos = start(VideosActivity::class.java)
        // Each video cast is recorded
        for (index in 0..1) {
            tap(row(rows(videos), index))
            assertEquals(".screen.PlayVideoActivity", started(videos))
            await { dao.getAllRecents().takeIf { it.size == index + 1 } }
            Thread.sleep(5)
        }
        // Titles in the videos list's order, which the recents show reversed.
        val played = titles(rows(videos), R.id.tv_file_name)

        val recent = start(RecentActivity::class.java)
        row(rows(recent), 1)
        assertEquals(played.reversed(), titles(rows(recent), R.id.title_text))

        // A tap plays it with the recents as the queue
        tap(row(rows(recent), 1))
        assertEquals(".screen.PlayMediaActivity", started(recent))
        // Row 1 is played[0], the first cast and so the oldest recent.
        assertEquals(played[0], await { viewModel.currentPlaylistItem.value }.title)
        // The queue is the whole recents list in its shown order.
        assertEquals(played.reversed(), await { viewModel.playlistItems.value?.takeIf { it.size == 2 } }.map { it.title })

        // Row 0 is the newest recent, played[1], so only played[0] is left.
        tap(sheet(recent, 0, R.id.icon_view).binding.funcDeleteFromRecent)
        confirm(recent)
        assertEquals(listOf(played[0]), await { dao.getAllRecents().takeIf { it.size == 1 } }.map { File(it.path).name })
        assertEquals(1, rows(recent).adapter!!.itemCount)
    }

    /** Chooses an item of the popup menu a playlist row's more button opened. */
    private fun menu(playlists: PlaylistActivity, index: Int, item: Int) {
        // The more button opens a popup window, and the menu is its first ListView.
        tap(row(rows(playlists, R.id.rcv_playlist), index).findViewById(R.id.iv_more)!!)
        val menu = first(shadowOf(app).latestPopupWindow.contentView, ListView::class.java)!!
        // Finds the entry by menu item id, so the menu's order doesn't matter; an absent id makes
        // first throw NoSuchElementException.
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == item }
        menu.performItemClick(null, position, 0)
        // Runs what the click posted, such as showing a dialog.
        idle()
    }

    @Test
    fun playlistsCreatedRenamedAndDeleted() {
        val playlists = start(PlaylistActivity::class.java)
        // The empty state shows before any playlist exists.
        await { playlists.binding.emptyLayout.takeIf { it.visibility == View.VISIBLE } }

        // An empty name is refused and the dialog stays
        tap(playlists.binding.createPlaylistButton)
        // An empty name leaves the dialog open with an error on the field.
        name(playlists, "")
        // The same dialog is still shown, so it is fetched again.
        val dialog = dialog<CreatePlaylistDialog>(playlists)
        assertEquals(app.getString(R.string.plz_enter_name), dialog.binding.edtName.error)
        dialog.binding.edtName.setText("Road")
        tap(dialog.binding.tvSave)
        await { dao.findPlaylist("Road") }
        row(rows(playlists, R.id.rcv_playlist), 0)
        assertEquals(listOf("Road"), titles(rows(playlists, R.id.rcv_playlist), R.id.tv_title))

        // A name already taken is refused
        tap(playlists.binding.createPlaylistButton)
        // Road exists already, so saving that name fails.
        name(playlists, "Road")
        // The name is looked up off the main thread; the refusal comes back as a toast
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.playlist_exist) } }

        // Rename opens the name dialog filled with the current name.
        menu(playlists, 0, R.id.menu_rename)
        assertEquals("Road", dialog<CreatePlaylistDialog>(playlists).binding.edtName.text.toString())
        name(playlists, "Trip")
        await { dao.findPlaylist("Trip") }
        // Renamed, not copied: the old name is gone.
        assertNull(dao.findPlaylist("Road"))
        await { titles(rows(playlists, R.id.rcv_playlist), R.id.tv_title).takeIf { it == listOf("Trip") } }

        menu(playlists, 0, R.id.menu_delete)
        confirm(playlists)
        // await waits for a non-null value, so a missing playlist is turned into true and an
        // existing one into null.
        await { dao.findPlaylist("Trip").let { if (it == null) true else null } }
        assertEquals(0, rows(playlists, R.id.rcv_playlist).adapter!!.itemCount)
    }

    @Test
    fun playlistReorderedSwipedAndPlayedInOrder() {
        val items = listOf("a.mp4", "b.mp3", "c.mp4").map { name ->
            val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(8)) }
            // The type follows the extension: audio for mp3, video otherwise.
            ItemPlayListModel(file.path, 1000, if (name.endsWith("mp3")) "audio" else "video")
        }
        dao.insertPlaylist(PlayListModel("Road", items.toMutableList()))
        val playlists = start(PlaylistActivity::class.java)
        tap(row(rows(playlists, R.id.rcv_playlist), 0))
        // Robolectric records the launch without starting it; the recorded intent builds the
        // detail screen.
        val detail = start(PlayListDetailActivity::class.java, shadowOf(playlists).nextStartedActivity)
        val list = rows(detail)
        row(list, 2)
        assertEquals(listOf("a.mp4", "b.mp3", "c.mp4"), titles(list, R.id.title_text))

        // Drag a below b, swipe c away: the playlist is saved in its new order a second later
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ReflectionHelpers.getField<ItemTouchHelper.Callback>(helper, "mCallback")
        // Moves row 0, a, onto row 1, b, giving b, a, c.
        callback.onMove(list, list.getChildViewHolder(row(list, 0)), list.getChildViewHolder(row(list, 1)))
        // Swiping row 2, c, leaves b, a.
        callback.onSwiped(list.getChildViewHolder(row(list, 2)), ItemTouchHelper.LEFT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val saved = listOf(items[1], items[0])
        assertEquals(saved, await { dao.findPlaylist("Road")?.listFile?.takeIf { it.size == 2 } })
        await { titles(list, R.id.title_text).takeIf { it == listOf("b.mp3", "a.mp4") } }

        // Played in order on the TV: next and previous follow the playlist
        connectTv()
        tap(row(list, 0))
        val player = start(PlayMediaActivity::class.java, shadowOf(detail).nextStartedActivity)
        assertEquals(saved.map { it.path }, await { viewModel.playlistItems.value?.takeIf { it.size == 2 } }.map { it.path })
        assertEquals("b.mp3", await { player.binding.titleText.text.takeIf { it.isNotEmpty() } }.toString())
        // With two items the queue wraps: from b, next gives a, next again gives b, and previous
        // from b goes back to a.
        tap(player.binding.nextIcon)
        await { player.binding.titleText.text.toString().takeIf { it == "a.mp4" } }
        tap(player.binding.nextIcon)
        await { player.binding.titleText.text.toString().takeIf { it == "b.mp3" } }
        tap(player.binding.previousIcon)
        await { player.binding.titleText.text.toString().takeIf { it == "a.mp4" } }
    }
}
