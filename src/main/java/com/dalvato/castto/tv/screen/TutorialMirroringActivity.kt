/*
 * Shows a tutorial screen built from the web-browser tutorial layout, drawn full screen, with a
 * banner for non-premium users. initViews pads the root by the status bar height and loads an
 * adaptive banner only when the consent provider allows ad requests. onResume hides the banner
 * again once the user is premium, and the two buttons send different action codes.
 */
package com.dalvato.castto.tv.screen

import android.view.LayoutInflater
import android.view.View
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ClickDispatcher
import com.dalvato.castto.tv.R
import app.binding.ActivityWebBrowserTutorialBinding
import utils.StatusBarUtils
import app.ads.AdsState
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import androidx.viewbinding.ViewBinding
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.media.MediaBaseActivity

class TutorialMirroringActivity : MediaBaseActivity<ActivityWebBrowserTutorialBinding>() {
    override fun initListeners() {
        (binding() as ActivityWebBrowserTutorialBinding).ivBack.setOnClickListener(ClickDispatcher(this,10))
        (binding() as ActivityWebBrowserTutorialBinding).buttonGotIt.setOnClickListener(ActionClickListener(this,12))
    }

    override fun initViews() {
        // The content sits under the status bar in full-screen mode, so the root's top padding
        // equals the status bar height.
        applyFullScreen(this)
        (binding() as ActivityWebBrowserTutorialBinding).root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // Premium users get no banner request; the container is set to GONE so it takes no space.
        if (AdsState.isPremium()) {
            (binding() as ActivityWebBrowserTutorialBinding).bannerAll.setVisibility(View.GONE)
        } else {
            val provider = AdConfigProvider.getInstance(this)

            // Without permission to request ads nothing is loaded, and the banner and shimmer
            // views keep their layout state.
            if (provider.canRequestAds()) {
                val config = BannerAdConfig().apply {
                    setAdUnitId(getString(R.string.banner_all))
                    adSize = BannerAdSize.Adaptive
                }

                // AdManager receives both the banner container and the shimmer view, found by id,
                // together with the adaptive config.
                AdManager.getInstance().loadBanner(
                    this,
                    findViewById(R.id.banner_all),
                    findViewById(R.id.shimmer),
                    config
                )
            }
        }
    }

    override fun createBinding(): ActivityWebBrowserTutorialBinding {
        return ActivityWebBrowserTutorialBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Premium is rechecked on every resume, so a banner shown before the user became premium
        // is hidden on return.
        if (AdsState.isPremium()) {
            (binding() as ActivityWebBrowserTutorialBinding).bannerAll.setVisibility(View.GONE)
        }
    }


    companion object {
        const val defaultIndex = 0
    }

}
