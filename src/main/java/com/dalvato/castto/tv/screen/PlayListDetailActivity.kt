/*
 * Shows one playlist passed in the launching intent, lets the user swipe entries away, and casts a
 * tapped entry. initViews builds the adapter over the playlist's file list, attaches the drag and
 * swipe helper and toggles the empty view. A tap records the file as recent, then either publishes
 * it and the whole list through the view model and opens the player or image screen, or, with no
 * device connected, opens a scan dialog that retries the tap. Each swipe restarts a one-second
 * delayed message whose handler rebuilds the playlist from the adapter's items and stores it.
 */
package com.dalvato.castto.tv.screen

import app.adapter.DragSwipeCallback
import app.adapter.ItemPlayListAdapter
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.media.MediaBaseActivity
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.ItemPlayListModel
import com.dalvato.castto.tv.model.PlayListModel
import app.binding.ActivityRecentBinding
import dalvino.ScanDevicesDialog
import util.FileNameUtil
import app.callback.MoreActionListener
import app.mediafile.MediaFileItem
import app.media.picker.FileFunctionSheet
import utils.DeviceConnectHelper
import utils.StatusBarUtils

class PlayListDetailActivity : MediaBaseActivity<ActivityRecentBinding>() {
    lateinit var adapter: ItemPlayListAdapter<ItemPlayListModel>

    val playList: PlayListModel by lazy {
        // The launching intent must carry a PlayListModel under this key; the cast throws
        // otherwise, on first access in initViews.
        intent?.getSerializableExtra("data playlist") as PlayListModel
    }

    override fun createBinding(): ActivityRecentBinding {
        return ActivityRecentBinding.inflate(LayoutInflater.from(this))
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {

    }

    override fun initViews() {
        applyFullScreen(this)
        // Full-screen mode lets content draw under the status bar, so the top padding equal to its
        // height keeps the header visible.
        binding.contentLayout.setPadding(
            0, StatusBarUtils.getStatusBarHeight(this),
            0, 0
        )
        adapter = ItemPlayListAdapter(
            this, playList.listFile,
            ::onItemClickListener,
            ::onItemMoreClickListener
        )
        // The rows are the playlist's own list, so drags, swipes and removals change the playlist
        // that is played and saved
        adapter.items = playList.listFile

        val callback = DragSwipeCallback(adapter).apply {
            onSwipe = { position ->
                position?.let {
                    // Dropping the pending message before re-sending debounces saves: swipes at 0
                    // s and 0.6 s give a single save at 1.6 s.
                    saveHandler.removeMessages(saveMessage)
                    saveHandler.sendEmptyMessageDelayed(saveMessage, saveDelay)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        if (adapter.items.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
        binding.titleText.text = playList.name

        viewModel.playlists
    }


    fun onItemClickListener( d: ItemPlayListModel) {
        viewModel.addRecent(d.path, d.duration, d.type)
        viewModel.connectedDevice?.let {
            when (d.type) {
                "audio", "video" -> {
                    viewModel.currentPlaylistItem.postValue(MediaFileItem(d))
                    // The whole playlist is sent with the chosen item so the player can move
                    // between entries.
                    viewModel.playlistItems.postValue(ArrayList(playList.listFile.map {
                        MediaFileItem(it)
                    }))

                    val intent = Intent(
                        this, PlayMediaActivity::class.java
                    )
                    // A negative request code means no result comes back, so this behaves like a
                    // plain start.
                    startActivityForResult(intent, -1, null)
                }
                "image" -> {
                    viewModel.currentImage.postValue(null)
                    viewModel.currentImage.postValue(ImageModel(d.path, FileNameUtil.getFileName(d.path)))
                    // These use setValue, so video and audio are cleared at once and only the
                    // image stays current.
                    viewModel.currentVideo.value = null
                    viewModel.currentAudio.value = null
                    val intent = Intent(
                        this, ShowImageActivity::class.java
                    )
                    this.startActivityForResult(intent, -1, null)
                }
                else -> {}
            }
        } ?: kotlin.run {
            // No device connected yet: ask for one, then retry the item
            DeviceConnectHelper.prepare(this)
            ScanDevicesDialog(this).apply {
                // On connection the same item is handled again, now through the connected branch.
                onSuccess = {
                    onItemClickListener( d)
                }
            }.show()
        }
    }

    private fun onItemMoreClickListener(d: ItemPlayListModel, position: Int) {
        // The row position is handed on so the chosen action can refer to that row.
        FileFunctionSheet(d, MoreActionListener(this@PlayListDetailActivity, d, position)).show(
            supportFragmentManager,
            FileFunctionSheet::class.java.name
        )
    }

    private val saveMessage = 1
    private val saveDelay = 1000L

    // Saves the playlist in its current order once reordering has settled
    private val saveHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                saveMessage -> {
                    val listPlay = adapter.items
                    // Name and creation time are kept from the original, so only the file list
                    // differs.
                    val play =  PlayListModel(
                        playList.name,
                        listPlay,
                        playList.timeCreate
                    )
                    viewModel.insertPlayList(play)
                }

                else -> {}
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
