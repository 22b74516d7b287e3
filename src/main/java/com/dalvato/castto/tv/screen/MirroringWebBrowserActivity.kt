package com.dalvato.castto.tv.screen

import app.click.ViewClickListener
import app.ads.AdConfigProvider
import app.ads.AdManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.media.MediaBaseActivity
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.ui.BaseActivity
import com.dalvato.castto.tv.R
import app.binding.MirroringWebBrowserBinding
import app.ads.AdsState
import app.click.screens.ScreenClickListener
import utils.StatusBarUtils

/**
 * Screen that sets up the browser entry point and shows a banner ad unless the user is premium.
 */
class MirroringWebBrowserActivity : MediaBaseActivity<MirroringWebBrowserBinding>() {

    override fun createBinding(): MirroringWebBrowserBinding {
        return MirroringWebBrowserBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }

    override fun initListeners() {
        (binding as MirroringWebBrowserBinding).ivBack.setOnClickListener {
            onBackPressed()
        }
        (binding as MirroringWebBrowserBinding).btnNext.setOnClickListener(ViewClickListener(this, 2))
        (binding as MirroringWebBrowserBinding).ivHelp.setOnClickListener(ScreenClickListener(this, 4))
    }

    override fun initViews() {
        BaseActivity.applyFullScreen(this)
        (binding as MirroringWebBrowserBinding).navigationLayout.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this),
            0,
            0
        )
        // Premium users get no banner and the browser ad slot is hidden instead; both paths run
        // once at view setup.
        if (!AdsState.isPremium()) {
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                // Adaptive size lets the banner width follow the container; the unit id comes from
                // the shared banner string resource.
                val adConfig = BannerAdConfig().apply {
                    val all = getString(R.string.banner_all)
                    setAdUnitId(
                        all
                    )
                    this.adSize = BannerAdSize.Adaptive
                }
                // The shimmer view is passed with the banner container so it can stand in while
                // the ad loads.
                AdManager.getInstance().loadBanner(
                    this,
                    findViewById<ViewGroup>(R.id.banner_all),
                    findViewById<ViewGroup>(R.id.shimmer),
                    adConfig
                )
            }
        } else {
            (binding as MirroringWebBrowserBinding).diReadBrowser.setVisibility(View.GONE)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /** Told by ScreenRecorder when it stops capturing the screen. */
    interface ActivityCallback {
        fun recordingStop()
    }

    override fun onResume() {
        super.onResume()
        // Premium state can change while this screen is paused, so the ad slot is hidden again on
        // every resume.
        if (AdsState.isPremium()) {
            (binding as MirroringWebBrowserBinding).diReadBrowser.setVisibility(View.GONE)
        }
    }
}
