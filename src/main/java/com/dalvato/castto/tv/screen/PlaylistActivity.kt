/*
 * Shows the user's playlists in a list and keeps the empty-state views in step with the data.
 * Tapping a playlist opens its detail screen, and its more button opens a popup menu. initViews
 * builds the adapter and the optional banner, and initListeners wires the adapter and button
 * callbacks. initData observes the view model's playlists, refills the adapter on each emission
 * and asks the view model to drop entries whose files are gone.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.PlaylistAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import androidx.appcompat.widget.PopupMenu
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.binding.ContentListBinding
import app.callback.PlaylistLaunchInitializer
import callback.PlaylistMenuItemClickListener
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ClickDispatcher
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.model.PlayListModel
import java.io.File
import app.media.MediaBaseActivity
import app.ads.AdsState
import utils.StatusBarUtils
import app.ui.BaseActivity
import utils.ViewUtils

class PlaylistActivity : MediaBaseActivity<ContentListBinding>() {
    /**
     * Created in initViews. initData and initListeners both use it, so they depend on initViews
     * having run first; otherwise the lateinit access throws.
     */
    lateinit var adapter: PlaylistAdapter
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun initData() {
        viewModel.playlists.observe(this) {
            // The adapter is cleared and refilled with the whole emitted list before missing files
            // are pruned, so at first it shows the list exactly as emitted.
            adapter.clearItems()
            adapter.addItems(it)

            // Drop playlist entries whose files no longer exist
            for (playlistModel in it) {
                for (fileModel in playlistModel.listFile) {
                    if (!File(fileModel.path).exists()) {
                        // Each removal is wrapped on its own, so a failure is only printed and the
                        // scan carries on with the remaining files and playlists.
                        try {
                            viewModel.removeItemFromPlaylist(playlistModel, fileModel)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Visibility follows the emitted list's size. With zero playlists the empty layout and
            // create prompt show and the list hides; with one or more, all three are reversed.
            if (it.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.createPlaylistText.visibility = View.VISIBLE
                binding.playlistRecycler.visibility = View.GONE
            } else {
                binding.playlistRecycler.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                binding.createPlaylistText.visibility = View.GONE
            }
        }
    }

    override fun initListeners() {
        adapter.itemClickListener = fun(it: PlayListModel?) {
            if (it != null) {
                // The chosen playlist is put on the intent through PlaylistLaunchInitializer
                // before launch; a null item opens nothing.
                Intent(this, PlayListDetailActivity::class.java).apply {
                    PlaylistLaunchInitializer(it).invoke(this)
                }.also {
                    startActivity(it, null)
                }
            }
        }

        adapter.itemMoreClickListener = fun(playlist: PlayListModel, position: Int, view: View) {
            val popup = PopupMenu(this, view)
            popup.menuInflater.inflate(R.menu.menu_playlist, popup.menu)
            popup.setOnMenuItemClickListener(PlaylistMenuItemClickListener(this, playlist, position))
            popup.show()
        }

        binding.backButton.setOnClickListener { finish() }

        binding.createPlaylistButton.setOnClickListener(ClickDispatcher(this, 9))

        binding.createPlaylistText.setOnClickListener(ActionClickListener(this, 11))
    }

    override fun initViews() {
        ViewUtils.setupUI(binding.root, this)
        BaseActivity.applyFullScreen(this)
        // Top padding equal to the status bar height keeps content below the bar once full screen
        // is applied.
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        adapter = PlaylistAdapter(this, arrayListOf())
        adapter.layoutType = 2
        binding.playlistRecycler.adapter = adapter

        // Premium users never get a banner. Others get one only when the ad config allows ad
        // requests, sized adaptively and shown with the shimmer placeholder while loading.
        if (AdsState.isPremium()) {
            binding.bannerLayout.visibility = View.GONE;
        } else {
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                val bannerAdConfig = BannerAdConfig()
                bannerAdConfig.setAdUnitId(getString(R.string.banner_all))
                bannerAdConfig.adSize = BannerAdSize.Adaptive
                AdManager.getInstance().loadBanner(this, findViewById<ViewGroup>(R.id.banner_all), findViewById<ViewGroup>(R.id.shimmer), bannerAdConfig)
            }
        }

        binding.emptyLayout.setOnClickListener(app.ui.callbacks.ActionClickListener(this, 9))
    }

    override fun onResume() {
        super.onResume()

        // This is re-checked on every resume so premium status gained elsewhere hides the banner.
        // This path only hides it and never loads one.
        if (AdsState.isPremium()) {
            binding.bannerLayout.visibility = View.GONE;
        }
    }

    override fun createBinding(): ContentListBinding {
        return ContentListBinding.inflate(LayoutInflater.from(this))
    }
}
