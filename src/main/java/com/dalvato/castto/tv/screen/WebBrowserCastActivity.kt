/*
 * A full-screen casting screen whose main action is starting the phone-side socket when the user
 * taps the address view. For non-premium users, the banner ad is requested once in initViews, and
 * onResume hides it again whenever premium is on. Tapping the address view checks Wi-Fi first.
 * Without Wi-Fi, the user is sent to the system Wi-Fi settings and the app's connect status is
 * cleared. With Wi-Fi, loadSocket is called with two callbacks that only log.
 */
package com.dalvato.castto.tv.screen

import utils.WifiUtils
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.util.AppLogger
import androidx.viewbinding.ViewBinding
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import com.dalvato.castto.tv.R
import app.binding.WebBrowserCastBinding
import app.media.MediaBaseActivity
import app.ads.AdsState
import utils.StatusBarUtils

class WebBrowserCastActivity : MediaBaseActivity<WebBrowserCastBinding>() {
    override fun createBinding(): WebBrowserCastBinding {
        return WebBrowserCastBinding.inflate(LayoutInflater.from(this));
    }

    override fun initViews() {
        applyFullScreen(this);
        // Top padding equal to the status bar height keeps the content from sitting under the bar
        // once the screen is full screen.
        binding.root.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this), 0, 0
        )
        if (!AdsState.isPremium()) {
            // A banner is requested only when the ad config allows ad requests. Otherwise nothing
            // is loaded, and the banner view keeps its layout visibility.
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                val config = BannerAdConfig()
                config.adUnitId = getString(R.string.banner_all)
                config.adSize = BannerAdSize.Adaptive
                AdManager.getInstance().loadBanner(
                    this,
                    findViewById(R.id.banner_all), findViewById(R.id.shimmer),
                    config
                )
            }
        } else {
            binding.bannerAll.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so premium status gained while the screen was away
        // hides the banner. The banner is never shown again from here.
        if (AdsState.isPremium()) {
            binding.bannerAll.visibility = View.GONE
        }
    }

    override fun initListeners() {
        binding.icBack.setOnClickListener({
            finish()
        })
        binding.ipView.setOnClickListener({
            if (!WifiUtils.isConnected(getApplicationContext())) {
                showToast("Connect to Wifi")
                AppContext.setStatusConnect(false)
                var intent =
                    Intent(Settings.ACTION_WIFI_SETTINGS);
                // The settings screen is opened for a result under the companion's request code,
                // which is 0.
                startActivityForResult(intent, requestCode, null)
            } else {
                Log.d("ratatatt", "click")
                loadSocket({
                    AppLogger.log(
                        WebBrowserCastActivity::class.java, "aa"
                    )
                }, {
                    AppLogger.log(
                        WebBrowserCastActivity::class.java, "aa"
                    )
                }, false)
            }
        })
    }

    companion object {
        val requestCode = 0
    }
}
