/*
 * Shows the language list and picks an ad layout based on whether a language has been set before.
 * On first run, when ActivityHelper.isLanguageSet is false, it requests a native ad into frAds and
 * shows the start title with no back arrow. Once a language has been set it builds an adaptive
 * banner with a shimmer placeholder and shows the back arrow and normal title. Premium users get
 * neither ad, and the adapter's highlighted entry comes from the "language_config" preference.
 */
package com.dalvato.castto.tv.screen

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.adapter.LanguageAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.ads.BannerAdListener
import app.media.MediaBaseActivity
import app.click.ViewClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dalvato.castto.tv.R
import app.ads.AdConfig
import app.binding.LanguageBinding
import app.callback.LanguageAdListener
import prefs.Preferences
import app.click.screens.ScreenClickListener
import app.ads.AdsState
import app.util2.ActivityHelper
import utils.LanguageConstants

class LanguageActivity : MediaBaseActivity<LanguageBinding>() {
    override fun createBinding(): LanguageBinding {
        return LanguageBinding.inflate(LayoutInflater.from(this))
    }


    /**
     * Assigned in initViews with its own mutable copy of LanguageConstants.LANGUAGES, so edits to
     * the adapter's list do not touch the constant.
     */
    lateinit var languageAdapter: LanguageAdapter

    override fun initViews() {
        ActivityHelper.setImmersive(this)

        binding.container.setPadding(0, 0, 0, 0)
        languageAdapter =
            if (!ActivityHelper.isLanguageSet(this)) LanguageAdapter(
                this,
                LanguageConstants.LANGUAGES.toMutableList()
            ) else LanguageAdapter(
                this,
                LanguageConstants.LANGUAGES.toMutableList()
            )
        binding.rcvData.adapter = languageAdapter
        languageAdapter.selectedLanguage = Preferences.sharedPreferences
            .getString(
                "language_config",
                ""
            )!!

        if (!ActivityHelper.isLanguageSet(this)) {
            if (!AdsState.isPremium()) {
                if (AdConfigProvider.getInstance(this).canRequestAds()) {
                    // If starting the native load throws, the ad container is emptied; when
                    // canRequestAds is false nothing is requested and frAds is left as it is.
                    try {
                        AdManager.getInstance()
                            .loadNativeAd(
                                this,
                                getString(R.string.native_language),
                                LanguageAdListener(this)
                            )
                    } catch (e: java.lang.Exception) {
                        binding.frAds.removeAllViews()
                    }
                }
            } else {
                binding.frAds.removeAllViews()
            }
            // First-run layout hides the banner area and shows the native slot; back arrow and
            // title become INVISIBLE, keeping their space, while the start title shows.
            binding.bannerAll.visibility = View.GONE
            binding.frAds.visibility = View.VISIBLE
            binding.ivBack.visibility = View.INVISIBLE
            binding.tvTitle.visibility = View.INVISIBLE
            binding.tvTitleStart.visibility = View.VISIBLE

        } else {
            if (!AdsState.isPremium()) {
                val adManager = AdManager.getInstance()
                val adUnitId = getString(R.string.banner_language_3)
                val bannerContainer = findViewById<FrameLayout>(R.id.banner_container)
                val shimmer = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
                // When canRequestAds is false, both the container and the placeholder are hidden;
                // when AdConfig has ads disabled, only the placeholder is hidden; otherwise the
                // banner is built and loaded.
                if (!AdConfigProvider.getInstance(this).canRequestAds()) {
                    bannerContainer.visibility = View.GONE
                    shimmer.visibility = View.GONE
                } else if (AdConfig.getInstance().adsDisabled) {
                    shimmer.visibility = View.GONE
                } else {
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()
                    try {
                        val adView = AdView(this)
                        adView.adUnitId = adUnitId
                        bannerContainer.addView(adView)
                        val display = windowManager.defaultDisplay
                        val metrics = DisplayMetrics()
                        display.getMetrics(metrics)
                        // The anchored adaptive size is requested for the width in dp, e.g. 1080
                        // px at density 3.0 gives 360. The shimmer height converts the ad's dp
                        // height back to pixels with rounding, e.g. 60 dp at density 3.0 gives
                        // (180 + 0.5).toInt() = 180.
                        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            this,
                            (metrics.widthPixels / metrics.density).toInt()
                        )
                        // Reserve the banner's height for the loading placeholder
                        shimmer.layoutParams.height =
                            (adSize.height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        adView.setAdSize(adSize)
                        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        val builder = AdRequest.Builder()
                        val extras = Bundle()
                        // Passes the "collapsible" extra with value "bottom" to the AdMob adapter,
                        // asking for a collapsible banner anchored to the bottom edge.
                        extras.putString("collapsible", "bottom")
                        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        adView.loadAd(builder.build())
                        adView.adListener = BannerAdListener(adManager, shimmer, bannerContainer, adView, adUnitId)
                    } catch (e: java.lang.Exception) {
                        // A failure while building or loading the banner is only logged; the
                        // shimmer stays visible and running as set above.
                        e.printStackTrace()
                    }
                }
                // Non-premium users keep the banner area visible even in the branches where no
                // banner was requested.
                binding.bannerAll.visibility = View.VISIBLE
            } else {
                binding.bannerAll.visibility = View.GONE
            }
            // Layout for a language already set hides the native slot, shows the back arrow and
            // title, and hides the start title.
            binding.frAds.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitleStart.visibility = View.INVISIBLE
        }
    }

    override fun initListeners() {
        binding.ivDone.setOnClickListener(ScreenClickListener(this, 2))
        binding.ivBack.setOnClickListener(ViewClickListener(this, 1))
    }

    override fun initData() {
    }

    companion object {
    }


    override fun onResume() {
        super.onResume()
        // Applied again on every resume, on top of the call in initViews, so immersive mode holds
        // after returning to the screen.
        ActivityHelper.setImmersive(this)
    }
}
