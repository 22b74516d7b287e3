package com.dalvato.castto.tv

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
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
import com.connectsdk.discovery.DiscoveryManager
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import com.dalvato.castto.tv.screen.FavoriteActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.PlaylistActivity
import com.dalvato.castto.tv.screen.RecentActivity
import com.dalvato.castto.tv.screen.VideosActivity
import dalvino.CreatePlaylistDialog
import dalvino.QuestionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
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
    private val viewModel = GlobalContext.get().get<CastViewModel>()
    private val dao = viewModel.getDatabase().getDao()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        shadowOf(app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A file on disk, listed in the MediaStore under uri. */
    private fun media(uri: Uri, name: String, duration: Long = 0): File {
        val file = File(app.cacheDir, "Media/$name").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }
        app.contentResolver.insert(uri, ContentValues().apply {
            put("_data", file.path); put("_display_name", name); put("bucket_id", "1")
            put("bucket_display_name", "Media"); put("date_added", 100); put("date_modified", 100)
            put("duration", duration)
        })
        return file
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The list's row at index, once the list shows that many. */
    private fun row(list: RecyclerView, index: Int): View =
        await { list.takeIf { it.childCount > index }?.getChildAt(index) }

    private fun rows(activity: Activity, id: Int = R.id.rcv_photo) = activity.findViewById<RecyclerView>(id)

    private fun titles(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** The dialog fragment shown under tag, once its view is up. */
    private fun <T : DialogFragment> dialog(activity: FragmentActivity, tag: String = "javaClass"): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return await { (activity.supportFragmentManager.findFragmentByTag(tag) as T?)?.takeIf { it.view != null } }
    }

    /** Opens a row's file sheet; its favourite row shows once the database has answered. */
    private fun sheet(activity: FragmentActivity, index: Int, more: Int = R.id.iv_more): FileFunctionSheet<*> {
        row(rows(activity), index).findViewById<View>(more).performClick()
        val sheet = dialog<FileFunctionSheet<*>>(activity, FileFunctionSheet::class.java.name)
        await { sheet.binding.favoriteContainer.takeIf { it.visibility == View.VISIBLE } }
        return sheet
    }

    private fun tap(view: View) {
        view.performClick()
        idle()
    }

    private fun confirm(activity: FragmentActivity) = tap(dialog<QuestionDialogFragment>(activity).binding.tvOk)

    /** Types a name into the playlist name dialog and saves it. */
    private fun name(activity: FragmentActivity, name: String) {
        val dialog = dialog<CreatePlaylistDialog>(activity)
        dialog.binding.edtName.setText(name)
        tap(dialog.binding.tvSave)
    }

    /** The first list in a view tree (a dialog's). */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    private fun connectTv() {
        viewModel.discoverDevices()
        val tv = await { DiscoveryManager.getInstance().compatibleDevices.values.firstOrNull() }
        viewModel.connectToDevice(tv)
        await { viewModel.connectedState.value?.takeIf { it } }
    }

    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.shortClassName

    @Test
    fun fileSheetActsOnAVideo() {
        val clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 1500)
        val videos = start(VideosActivity::class.java)

        // The star follows the database: favourite, then unfavourite after the confirmation
        var sheet = sheet(videos, 0)
        assertEquals(app.getString(R.string.add_to_favorite), sheet.binding.favoriteText.text)
        tap(sheet.binding.funcAddToFavorite)
        assertEquals("video", await { dao.findFavorite(clip.path) }.type)
        sheet = sheet(videos, 0)
        assertTrue(sheet.favorite)
        assertEquals(app.getString(R.string.remove_from_favorite), sheet.binding.favoriteText.text)
        tap(sheet.binding.funcAddToFavorite)
        confirm(videos)
        await { dao.getAllFavorites().takeIf { it.isEmpty() } }

        // Add to a playlist made from the picker's create row, then to one picked from the list
        tap(sheet(videos, 0).binding.funcAddToPlaylist)
        var picker = list(ShadowDialog.getLatestDialog().window!!.decorView)!!
        tap(row(picker, 0))
        name(videos, "Trip")
        assertEquals(listOf(clip.path), await { dao.findPlaylist("Trip")?.listFile?.takeIf { it.isNotEmpty() } }.map { it.path })
        dao.insertPlaylist(PlayListModel("Road"))
        tap(sheet(videos, 0).binding.funcAddToPlaylist)
        picker = list(ShadowDialog.getLatestDialog().window!!.decorView)!!
        row(picker, 2)
        assertEquals(listOf(app.getString(R.string.create_playlist), "Road", "Trip"), titles(picker, R.id.tv_title))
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
        assertTrue(details.dateText.text.startsWith("Modified: "))
        tap(details.okButton)

        // Play on the phone; cast, which asks for a TV first
        tap(sheet(videos, 0).binding.funcPlayOnPhone)
        assertEquals(".screen.PlayVideoOnPhoneActivity", started(videos))
        assertEquals(clip.path, viewModel.currentVideo.value?.path)
        tap(sheet(videos, 0).binding.funcCast)
        assertTrue(ShadowDialog.getLatestDialog() is dalvino.ScanDevicesDialog)
        connectTv()
        tap(sheet(videos, 0).binding.funcCast)
        assertEquals(".screen.PlayVideoActivity", started(videos))

        // Delete: after the confirmation the file leaves the list and the disk
        tap(sheet(videos, 0).binding.funcDelete)
        assertTrue(clip.exists())
        confirm(videos)
        assertFalse(clip.exists())
        assertEquals(0, rows(videos).adapter!!.itemCount)
        assertEquals(View.VISIBLE, videos.binding.layoutEmpty.visibility)
    }
}
