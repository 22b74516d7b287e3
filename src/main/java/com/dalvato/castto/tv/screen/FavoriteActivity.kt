/*
 * Shows the user's favorite media in a list, filled from the view model's favoriteList and
 * switching to an empty view when that list has no items. Tapping an item records it as recent. It
 * then either asks for a device through a scan dialog or publishes the item to the shared view
 * model and opens the player or image screen. The more button opens a file action sheet. A banner
 * loads only for non-premium users when ads may be requested. The observer in initData uses the
 * adapter that initViews creates, so initViews must run first.
 */
package com.dalvato.castto.tv.screen

import app.media.picker.FileFunctionSheet
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.FavoriteModel
import com.dalvato.castto.tv.model.ImageModel
import app.binding.ActivityRecentBinding
import dalvino.ScanDevicesDialog
import app.mediafile.MediaFileItem
import app.callback.FavoriteActionListener
import utils.DeviceConnectHelper
import utils.StatusBarUtils
import util.FileNameUtil
import app.ads.AdsState
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.adapter.ItemPlayListAdapter
import app.media.MediaBaseActivity

class FavoriteActivity : MediaBaseActivity<ActivityRecentBinding>() {
    lateinit var adapter: ItemPlayListAdapter<FavoriteModel>

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        applyFullScreen(this)
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // The adapter starts empty and routes row taps and more-button taps back to this activity
        // through method references.
        adapter = ItemPlayListAdapter(this, arrayListOf(), ::onItemClickListener, ::onItemMoreClickListener)
        binding.recyclerView.adapter = adapter
        binding.titleText.text = resources.getString(R.string.favorite)

        viewModel.loadFavorites()

        // Premium users get the banner hidden instead of loaded, and onResume hides it again if
        // premium status is true when the screen returns.
        if (!AdsState.isPremium()) {
            val bannerConfig = AdConfigProvider.getInstance(this)
            if (bannerConfig.canRequestAds()) {
                val bannerConfig = BannerAdConfig().apply {
                    setAdUnitId(getString(R.string.banner_all))
                    adSize = BannerAdSize.Adaptive
                }
                AdManager.getInstance().loadBanner(
                    this, findViewById(R.id.banner_all), findViewById(R.id.shimmer), bannerConfig
                )
            }
        } else binding.bannerAll.visibility = View.GONE

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel.favoriteList.observe(this) {
            // Each emission replaces the adapter's whole contents rather than merging, so the list
            // always mirrors the latest favorites.
            adapter.clearItems()
            adapter.addItems(it)

            if(adapter.items.isNullOrEmpty()){
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }else{
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        binding.emptyView.setOnClickListener {
            doubleClick { startActivity(Intent(this, SearchActivity::class.java)) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdsState.isPremium()) binding.bannerAll.visibility = View.GONE
    }

    override fun createBinding(): ActivityRecentBinding {
        return ActivityRecentBinding.inflate(LayoutInflater.from(this))
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }


    /**
     * idx is handed to the action listener with the item so it can refer to the row's position.
     */
    private fun onItemMoreClickListener(itemRecent: FavoriteModel, idx: Int) {
        FileFunctionSheet(itemRecent, FavoriteActionListener(this, itemRecent, idx))
            .show(this.supportFragmentManager, FileFunctionSheet::class.java.name)
    }

    fun onItemClickListener(item: FavoriteModel) {
        val viewModel = viewModel
        // This runs before the connection check, so an item tapped with no device is recorded
        // again when the retry succeeds.
        viewModel.addRecent(item.path, item.duration, item.type)

        val device = viewModel.connectedDevice
        if (device == null) {
            DeviceConnectHelper.prepare(this)

            val sidebar = ScanDevicesDialog(this)
            // After a device connects, the same item is replayed through this method, which now
            // passes the connection check.
            sidebar.onSuccess = {
                onItemClickListener(item)
            }
            sidebar.show()
            return
        }

        // Types other than video, audio or image do nothing after the connection check.
        when (item.type) {
            "video", "audio" -> {
                // The whole favorites list becomes the playlist, so the player can move between
                // favorites starting from the tapped one.
                viewModel.currentPlaylistItem.postValue(MediaFileItem(item))
                viewModel.favoriteList.value?.let { list ->
                    viewModel.playlistItems.postValue(list.map { MediaFileItem(it) }.toList())
                }

                startActivity(Intent(this, PlayMediaActivity::class.java))
            }

            "image" -> {
                viewModel.currentImage.postValue(null)
                viewModel.currentImage.postValue(ImageModel(item.path, FileNameUtil.getFileName(item.path)))
                // Video and audio are cleared with immediate setValue while the image is posted,
                // so the image screen sees only an image as current.
                viewModel.currentVideo.value = null
                viewModel.currentAudio.value = null
                startActivity(Intent(this, ShowImageActivity::class.java))
            }
        }
    }
}
