/*
 * Shows a list of images and reacts whenever the current image changes. Tapping an image only
 * posts it to the view model's currentImage. The currentImage observer then runs a
 * ShowImageCoroutine for that image on the main thread and marks the matching adapter item as
 * selected. The imageList observer replaces the adapter's items wholesale, and a banner ad is
 * shown or hidden depending on premium status.
 */
package com.dalvato.castto.tv.screen

import app.adapter.ImageAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.media.MediaBaseActivity
import app.ui2.ViewClickAdapterD
import com.dalvato.castto.tv.R
import app.binding.ActivityShowImageBinding
import dalvino.DownloadingDialog
import app.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdsState
import utils.StatusBarUtils

class ShowImageActivity : MediaBaseActivity<ActivityShowImageBinding>() {
    /**
     * Built in initViews; reading it before then throws.
     */
    lateinit var dialogDownloading: DownloadingDialog
    val isCastWeb by lazy {
        intent.getBooleanExtra("is_cast_web", false)
    }
    private lateinit var adapter: ImageAdapter

    override fun createBinding(): ActivityShowImageBinding {
        return ActivityShowImageBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        BaseActivity.applyFullScreen(this)
        val spacing = resources.getDimensionPixelOffset(R.dimen._10sdp)
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0)
        // Selection and display happen later, in the currentImage observer that picks up this
        // post.
        adapter = ImageAdapter(this, ArrayList(), { model ->
            viewModel.currentImage.postValue(model)
        })
        binding.recyclerView.setAdapter(adapter)
        dialogDownloading = DownloadingDialog(this)
        // Set right after construction and before the dialog is shown, because window features
        // must be requested before the dialog's content is created.
        dialogDownloading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The banner loads only for non-premium users whose ad configuration allows requests;
        // premium users get the view hidden.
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

    override fun initListeners() {
        binding.icBack.setOnClickListener(ViewClickAdapterD(this, 6))
    }

    override fun initData() {
        viewModel.imageList.observe(this) { data ->
            adapter.items = data.toMutableList()
            adapter.notifyDataSetChanged()
        }
        viewModel.currentImage.observe(this) { data ->
            lifecycleScope.launch(Dispatchers.Main) {
                ShowImageCoroutine(this@ShowImageActivity, data).run()
            }
            adapter.items.forEach {
                // Every item equal to the current image is marked and all others are cleared; a
                // null current image clears every item.
                it.isSelected = it == data
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume so the banner hides if premium status changed meanwhile.
        if (AdsState.isPremium()) {
            binding.bannerAll.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.setOnCleared {
        }
    }


}
