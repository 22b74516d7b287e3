/*
 * Lists recently used media files and casts a tapped one to a connected device. initViews builds
 * the adapter, asks the view model to load files and sets up the banner, and initData then refills
 * the list each time the view model's recent list changes. A tap records the item as recent. If a
 * device is connected, the tap then fills the view model's current image or playlist fields and
 * opens the viewer or the player. With no device it opens a scan dialog that repeats the same tap
 * once a connection succeeds.
 */
package com.dalvato.castto.tv.screen

import app.adapter.ItemPlayListAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.media.MediaBaseActivity
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.ImageModel
import com.dalvato.castto.tv.model.RecentModel
import app.binding.ActivityRecentBinding
import dalvino.ScanDevicesDialog
import app.ui.BaseActivity
import util.FileNameUtil
import app.onedrive.handlers.ClickDispatcher
import app.mediafile.MediaFileItem
import app.callback.RecentItemActionHandler
import app.media.picker.FileFunctionSheet
import app.ads.AdsState
import utils.DeviceConnectHelper
import utils.StatusBarUtils

class RecentActivity : MediaBaseActivity<ActivityRecentBinding>() {
    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var  adapter: ItemPlayListAdapter<RecentModel>

    override fun createBinding(): ActivityRecentBinding = ActivityRecentBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        BaseActivity.applyFullScreen(this)

        // Pushes the content down by the status bar height so it is not drawn beneath the bar in
        // full-screen mode.
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0)
        // The first callback handles a plain tap; the second gets the item and its position and
        // opens an action sheet whose handler receives both.
        adapter = ItemPlayListAdapter(this, ArrayList(), { model ->
            onItemClickListener(model)
        }, { model, pos ->
            var dialog = FileFunctionSheet(model, RecentItemActionHandler(this@RecentActivity,model, pos))
            dialog.show(supportFragmentManager, FileFunctionSheet::class.java.name)
        })
        binding.recyclerView.setAdapter(adapter)
        binding.titleText.text = resources.getString(R.string.recent_file)
        viewModel.getVideoFiles()
        // The banner is requested only for non-premium users whose ad configuration allows
        // requests. For premium users the banner view is hidden, and when requests are not allowed
        // it is left as laid out with nothing loaded.
        if (!AdsState.isPremium()) {
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                val config = BannerAdConfig().apply {
                    adUnitId = getString(R.string.banner_all)
                    adSize = BannerAdSize.Adaptive
                }
                AdManager.getInstance().loadBanner(
                    this,
                    findViewById(R.id.banner_all),
                    findViewById(R.id.shimmer),
                    config
                )
            }
        } else {
            binding.bannerAll.visibility = View.GONE
        }
    }

    override fun initData() {
        // Each emission replaces the whole adapter content and then shows either the empty view or
        // the list, never both; an empty list hides the list and shows the empty view.
        viewModel.recentList.observe(this) { data ->
            adapter.clearItems()
            adapter.addItems(data)
            if (adapter.items.isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        // Tapping the empty view leaves the screen.
        binding.emptyView.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the banner hides if premium status changed while the screen
        // was in the background.
        if (AdsState.isPremium()) {
            binding.bannerAll.visibility = View.GONE
        }
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener(ClickDispatcher(this, 9))
    }

    fun onItemClickListener(model: RecentModel) {
        // The item is recorded before the connection check, so a retry after connecting records it
        // a second time.
        viewModel.addRecent(model.path, model.duration, model.type)

        // Check if device is connected
        val device = viewModel.connectedDevice
        // Only the "image", "video" and "audio" types lead anywhere; any other type is recorded
        // and nothing else happens.
        device?.let {
            when (model.type) {
                "image" -> {
                    viewModel.currentImage.postValue(null)
                    viewModel.currentImage.postValue(
                        ImageModel(
                            model.path,
                            FileNameUtil.getFileName(model.path)
                        )
                    )
                    // The other media fields are cleared synchronously, while the image value is
                    // posted to be delivered later.
                    viewModel.currentVideo.value = null
                    viewModel.currentAudio.value = null
                    // A negative request code means no result is delivered back to this activity.
                    startActivityForResult(Intent(this, ShowImageActivity::class.java), -1, null)
                }
                "video", "audio" -> {

                    viewModel.currentPlaylistItem.postValue(MediaFileItem(model))
                    // The playlist is the whole recent list, not just the tapped item; if the list
                    // has no value yet, only the current item is posted.
                    viewModel.recentList.value?.let { recent ->
                        viewModel.playlistItems.postValue(ArrayList(recent.map { MediaFileItem(it) }))
                    }
                    startActivityForResult(Intent(this, PlayMediaActivity::class.java), -1, null)
                }
            }
        } ?: run {
            // Device not connected, show connection dialog
            DeviceConnectHelper.prepare(this)
            // On success the callback runs this method again, which takes the connected-device
            // branch if the view model now reports a device.
            val scanDevicesDialog = ScanDevicesDialog(this)
            scanDevicesDialog.onSuccess = {
                onItemClickListener(model)
            }
            scanDevicesDialog.show()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
