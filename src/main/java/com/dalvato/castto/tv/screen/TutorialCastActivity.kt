/*
 * Shows a tutorial screen under a full-screen layout, with a banner for non-premium users.
 * initViews pads the root by the status bar height and loads an adaptive banner only when the
 * consent provider allows ad requests. onResume hides the banner again once the user is premium.
 */
package com.dalvato.castto.tv.screen

import android.view.LayoutInflater
import android.view.View
import com.dalvato.castto.tv.R
import app.binding.ActivityCastTvTutorialBinding
import app.ui.callbacks.ActionClickListener
import utils.StatusBarUtils
import app.ads.AdsState
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import androidx.viewbinding.ViewBinding
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.media.MediaBaseActivity

class TutorialCastActivity : MediaBaseActivity<ActivityCastTvTutorialBinding>() {
    override fun initListeners() {
        (binding as ActivityCastTvTutorialBinding).ivBack.setOnClickListener(ActionClickListener(this,10))
        (binding as ActivityCastTvTutorialBinding).buttonGotIt.setOnClickListener(ActionClickListener(this,10))
    }

    override fun initViews() {
        applyFullScreen(this)
        (binding() as ActivityCastTvTutorialBinding).root.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // Premium users get no banner request; the container is set to GONE so it takes no space.
        if (AdsState.isPremium()) {
            (binding() as ActivityCastTvTutorialBinding).bannerAll.setVisibility(View.GONE)
        } else {
            val provider = AdConfigProvider.getInstance(this)

            // Without permission to request ads nothing is loaded, and the banner and shimmer
            // views stay as the layout defines them.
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
    override fun createBinding(): ActivityCastTvTutorialBinding {
        return ActivityCastTvTutorialBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Premium is rechecked on every resume, so a banner shown before the user became premium
        // is hidden on return.
        if (AdsState.isPremium()) {
            (binding() as ActivityCastTvTutorialBinding).bannerAll.setVisibility(View.GONE)
        }
    }


    companion object {
        const val defaultIndex = 0
    }

}
