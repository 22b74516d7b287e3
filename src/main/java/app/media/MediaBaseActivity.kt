/*
 * Gives media screens a shared base activity that turns a local file into a cast, a share, an
 * open-with intent, a favorite, a playlist entry or a deletion, several of them behind
 * confirmation dialogs. State goes through the injected CastViewModel: castMedia stores the
 * current item and queue there before starting the image or player screen, and favorites, recents
 * and playlists are written to it. Casting needs a connected TV, so castMedia and showCastDialog
 * first go through the scan or disconnect dialogs. startDelayedLoad starts a server for a local
 * file and hands on its address, and buildMediaInfo wraps a URL with a MIME type. Subclasses also
 * get immersive full-screen mode, set on create and resume and again whenever the window regains
 * focus.
 */
package app.media

import android.app.Activity
import android.content.Intent
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.core.content.FileProvider
import app.mediafile.MediaFileItem
import com.dalvato.castto.tv.model.AudioModel
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import app.adapter.PlaylistAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvato.castto.tv.model.RecentModel
import com.dalvato.castto.tv.model.VideoModel
import com.dalvato.castto.tv.screen.PlayMediaActivity
import com.dalvato.castto.tv.screen.ShowImageActivity
import android.media.MediaScannerConnection
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.viewbinding.ViewBinding
import dalvino.DisconnectDialog
import dalvino.CreatePlaylistDialog
import dalvino.QuestionDialogFragment
import dalvino.ScanDevicesDialog
import com.connectsdk.core.MediaInfo
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.screen.AudioActivity
import com.dalvato.castto.tv.screen.ConnectDevicesActivity
import com.dalvato.castto.tv.screen.ImagesActivity
import com.dalvato.castto.tv.screen.MainActivity
import com.dalvato.castto.tv.screen.PremiumActivity
import com.dalvato.castto.tv.screen.VideosActivity
import analytics.ActivityTracker
import app.media.picker.MediaDetailsDialog
import app.ui.BaseActivity
import cast.MediaDownloader
import utils.DeviceConnectHelper
import app.ads.AdsState
import app.viewmodel2.CastViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ni.ConnectCallback
import org.koin.android.ext.android.inject
import java.io.File

abstract class MediaBaseActivity<B : ViewBinding> : BaseActivity<B>() {
    /* ---------- SHARED VIEWMODEL ---------- */
    val viewModel: CastViewModel by inject()

    /**
     * Null until the first startDelayedLoad; afterwards it holds the latest job that method
     * launched.
     */
    var pendingTask: Job? = null

    fun startDelayedLoad(
        localFilePath: String,
        complete: (String) -> Unit
        ) {
        // Cancelling the previous job means that quick repeated calls hand only the last path to
        // MediaDownloader. The job belongs to lifecycleScope, so it is also cancelled when the
        // activity is destroyed.
        pendingTask?.cancel()

        // The server for the file starts 1000 ms later on the main thread; complete gets its
        // address, and is not called if the server could not start.
        pendingTask = lifecycleScope.launch {
            delay(1000)
            MediaDownloader.setFileToCast(this@MediaBaseActivity, localFilePath, object : ConnectCallback {
                override fun onServerNotStarted() = showToast(getString(R.string.cant_cast_file))
                override fun onServerError(s: String?) = showToast(getString(R.string.cant_cast_file))
                override fun onServerStarted(ip: String) = complete(ip)
            })
        }
    }

    fun buildMediaInfo(
        name: String,
        urlLocal: String,
        type: String
    ): MediaInfo {
        // The MIME subtype is the text after the last dot: "/sdcard/a.mp4" with TYPE_VIDEO gives
        // "video/mp4". With no dot, lastIndexOf returns -1, so the whole string becomes the
        // subtype. A type other than the three TYPE_ values gives an empty MIME type.
        val mimeType = when (type) {
            "TYPE_VIDEO" -> {
                "video/" + try {
                    urlLocal.substring(urlLocal.lastIndexOf(".") + 1)
                } catch (e: Exception) {
                    Log.e("Err", "" + e)
                    ""
                }
            }

            "TYPE_IMAGE" -> {
               "image/" + try {
                    urlLocal.substring(urlLocal.lastIndexOf(".") + 1)
                } catch (e: Exception) {
                    Log.e("Err", "" + e)
                    ""
                }
            }
            "TYPE_AUDIO" -> {
                "audio/" + try {
                    urlLocal.substring(urlLocal.lastIndexOf(".") + 1)
                } catch (e: Exception) {
                    Log.e("Err", "" + e)
                    ""
                }
            }
            else -> ""
        }
        return MediaInfo
            .Builder(
                urlLocal,
                mimeType
            )
            .setTitle(name)
            .setDescription("Description")
            .build()
    }


    /* ---------- DIALOGS / UI ---------- */
    fun confirmDeleteFile(
        path: String,
        success: (Unit) -> Unit
    ) {
        val dialog = QuestionDialogFragment(
            getString(R.string.remove_file),
            getString(R.string.request_delete_file)
        )
        dialog.onConfirm = {
            try {
                // A file that delete() leaves in place throws here, so the catch shows the failure
                // toast and success is not called; a file already gone still counts as deleted.
                check(File(path).delete() || !File(path).exists())
                // Rescanning the path lets the media store update its entry for the removed file.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(path),
                    null,
                    ScanCompletedListener()
                )
                // success runs before the success toast. Any exception up to this point, from the
                // check or the scan, goes to the catch instead.
                success.invoke(Unit)
                showToast(getString(R.string.delete_successfully))
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(getString(R.string.cant_delete_file))
            }
        }
        // Every dialog in this class is shown under the same tag string.
        dialog.show(
            supportFragmentManager,
            "javaClass"
        )
    }

    fun confirmRemoveFavorite(
        path: String,
        type: String,
        size: Long,
        result: (Boolean) -> Unit
    ) {
        val dialog = QuestionDialogFragment(
            getString(R.string.remove_file),
            getString(R.string.request_delete_favorite_file)
        )
        // Only the confirm path reaches here. The size argument is stored as the FavoriteModel's
        // duration, and result is always given true.
        dialog.onConfirm = {
            viewModel.removeFavorite(
                FavoriteModel(
                    path = path,
                    duration = size,
                    type = type
                )
            )
            showToast(getString(R.string.delete_successfully))
            result.invoke(true)
        }
        dialog.show(
            supportFragmentManager,
            "javaClass"
        )
    }

    fun showDetailsDialog(model: Any) {
        val dialog = MediaDetailsDialog(model)
        dialog.show(
            supportFragmentManager,
            "javaClass"
        )
    }

    fun addToFavorite(
        path: String,
        size: Long,
        type: String
    ) {
        // No dialog is shown and no check for an existing favorite is made here; the success toast
        // shows whatever addFavorite does.
        viewModel.addFavorite(
            path = path,
            duration = size,
            type = type
        )
        showToast(getString(R.string.add_to_favorite_success))
    }

    fun showCreatePlaylistDialog(
        onCreated: (String) -> Unit,
        shouldAdd: Boolean
    ) {
        val dialog = CreatePlaylistDialog(
            getString(R.string.create_playlist)
        )
        // showAddToPlaylistDialog passes true here, with an onCreated that adds its pending item
        // to the new playlist.
        dialog.onSaveCallback = PlaylistCreateListener(
            this,
            dialog,
            onCreated,
            shouldAdd
        )
        dialog.show(
            supportFragmentManager,
            "javaClass"
        )
    }

    /**
     * Add to playlist: the playlists under a "create playlist" row (PlaylistAdapter's null item);
     * picking one adds the file to it, the create row makes a new playlist holding the file.
     */
    fun showAddToPlaylistDialog(item: ItemPlayListModel) {
        val adapter = PlaylistAdapter(this, arrayListOf())
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        val dialog = AlertDialog.Builder(this).setTitle(R.string.dialog_detail_add_to_playlist).setView(list).show()
        val observer = Observer<List<PlayListModel>> {
            adapter.clearItems()
            // The null entry goes first, so it becomes the create row: two playlists give three
            // rows.
            adapter.addItems(listOf(null) + it)
        }
        // Observing with this activity as owner fills the list from the current value, and refills
        // it when playlists change while the dialog is open.
        viewModel.playlists.observe(this, observer)
        // Detaching on dismiss stops later playlist changes from reaching a closed dialog's
        // adapter, and keeps observers from piling up over repeated openings.
        dialog.setOnDismissListener { viewModel.playlists.removeObserver(observer) }
        // Dismissing first also detaches the observer. The null create row opens
        // showCreatePlaylistDialog, whose callback adds the item to a PlayListModel built from the
        // entered name.
        adapter.itemClickListener = { playlist ->
            dialog.dismiss()
            if (playlist != null) viewModel.addItemToPlaylist(playlist, item)
            else showCreatePlaylistDialog({ name -> viewModel.addItemToPlaylist(PlayListModel(name), item) }, true)
        }
    }

    fun showCastDialog(isCastVideo: Boolean) {
        val connected = viewModel.connectedDevice

        // With a device connected, the dialog offers to disconnect and names the device by its
        // modelName, or "Unknown TV" when that is null.
        connected?.run {
            DisconnectDialog(
                this@MediaBaseActivity, if (modelName != null) modelName!! else "Unknown TV"
            )
                .apply {
                    onConfirmCallback = DisconnectListener(
                        this@MediaBaseActivity
                    )
                }.show()
        } ?: run {
            // With no device, a video cast scans for TVs here after DeviceConnectHelper.prepare,
            // while other casts open ConnectDevicesActivity for premium users.
            if (isCastVideo) {
                DeviceConnectHelper.prepare(this@MediaBaseActivity)
                ScanDevicesDialog(this@MediaBaseActivity)
                    .show()
            } else {
                if (AdsState.isPremium()) {
                    launchActivity<ConnectDevicesActivity>()
                } else {
                    // Non-premium users go to the premium screen with from=cast, and the result
                    // comes back through activityResultLauncher.
                    val intent = Intent(this@MediaBaseActivity, PremiumActivity::class.java)
                    intent.putExtra("from", "cast")
                    activityResultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Inline and reified, so T::class.java is known at each call site, for example
     * launchActivity<ConnectDevicesActivity>().
     */
    inline fun <reified T : Activity> launchActivity() {
        startActivity(Intent(this, T::class.java))
    }

    /** Shares the item's file with an app the user picks. */
    fun share(model: Any) {
        // A model whose type mediaPath does not list returns here without sharing anything.
        val path = mediaPath(model) ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType(contentResolver.getType(fileUri(path)) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, fileUri(path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the file in an app that views its kind ("image", "video", "audio"); complete says whether one did. */
    fun openFile(path: String, type: String, duration: Long, complete: (Boolean) -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(fileUri(path), "$type/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // complete(false) comes only when no app handles the intent. fileUri runs before the try,
        // so its exceptions reach the caller.
        try {
            startActivity(intent)
            complete(true)
        } catch (e: ActivityNotFoundException) {
            complete(false)
        }
    }

    /**
     * Casts one file to the TV: an image opens the image screen, a video or song the player with
     * the file as its queue. With no TV connected the device dialog comes first.
     */
    fun castMedia(path: String, duration: Long, type: String) {
        if (viewModel.connectedDevice == null) {
            // After a TV connects, onSuccess repeats the same call, which then passes this check
            // and casts.
            ScanDevicesDialog(this).apply { onSuccess = { castMedia(path, duration, type) } }.show()
            return
        }
        // The recent entry is recorded before either screen opens.
        viewModel.addRecent(path, duration, type)
        if (type == "image") {
            viewModel.currentImage.value = ImageModel(path, File(path).name)
            startActivity(Intent(this, ShowImageActivity::class.java))
        } else {
            // The type "video" becomes "TYPE_VIDEO", the same strings that buildMediaInfo switches
            // on.
            val item = MediaFileItem(path, File(path).name, duration, "TYPE_" + type.uppercase())
            viewModel.currentPlaylistItem.value = item
            // The queue holds only this file, so the player has nothing before or after it.
            viewModel.playlistItems.value = listOf(item)
            startActivity(Intent(this, PlayMediaActivity::class.java))
        }
    }

    /**
     * The authority "<package>.provider" must match a FileProvider declared for this app.
     * getUriForFile throws IllegalArgumentException for a path outside that provider's configured
     * roots.
     */
    private fun fileUri(path: String): Uri = FileProvider.getUriForFile(this, "$packageName.provider", File(path))

    private fun mediaPath(model: Any): String? = when (model) {
        is AudioModel -> model.path
        is VideoModel -> model.path
        is ImageModel -> model.path
        is FavoriteModel -> model.path
        is RecentModel -> model.path
        is ItemPlayListModel -> model.path
        is MediaFileItem -> model.path
        else -> null
    }

    fun requestAudioPermission() {
        // Precondition for these three requests: only a MainActivity may call them, and any other
        // subclass fails this cast with ClassCastException. The screen opens only when
        // WRITE_EXTERNAL_STORAGE is granted.
        val activity = this as MainActivity
        requestPermission({ isGranted ->
            if (isGranted) {
                activity.launchActivity<AudioActivity>()
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    fun requestVideosPermission() {
        val activity = this as MainActivity
        requestPermission({ isGranted ->
            if (isGranted) {
                activity.launchActivity<VideosActivity>()
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    fun requestImagesPermission() {
        val activity = this as MainActivity
        requestPermission({ isGranted ->
            if (isGranted) {
                activity.launchActivity<ImagesActivity>()
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * IMMERSIVE_STICKY hides the status and navigation bars, which come back briefly on an edge
     * swipe and then hide again. LAYOUT_FULLSCREEN lays content out behind them.
     */
    @Suppress("DEPRECATION")
    override fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Final, so subclasses change the look only through fullScreenImmersive. A null window or
     * decor view leaves the flags untouched.
     */
    final override fun applyImmersiveMode(window: Window?) {
        window?.decorView?.run {
            fullScreenImmersive(this)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.track(this)

        // This sets the same four flags as fullScreenImmersive directly on the decor view, so an
        // override of that method does not apply here or in onResume.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        // The flags are reapplied each time the activity comes back to the foreground.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus returns after dialogs and other windows close. This is the only place that uses
        // the overridable applyImmersiveMode path.
        if (hasFocus) {
            applyImmersiveMode(window)
        }
    }

    companion object{
        const val defaultValue = 0
    }
}
