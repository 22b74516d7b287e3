/*
 * Lets the user mirror the phone screen to a TV's web browser on the same Wi-Fi network.
 * startMirroring checks Wi-Fi and asks Android for capture permission. CaptureAllowed then starts
 * the ScreenRecorder service, starts or reuses the server held in pageServer, and shows its
 * address. That server lives until onDestroy stops it, and for non-premium users an adaptive
 * banner may be loaded.
 */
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
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.wifi.WifiManager
import android.text.format.Formatter
import androidx.activity.result.ActivityResult
import app.ui.ActivityResultHelper
import com.dalvato.castto.tv.mirrorscreen.MirrorPageServer
import com.dalvato.castto.tv.mirrorscreen.ScreenRecorder
import utils.StatusBarUtils
import utils.WifiUtils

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
        // The screen draws under the status bar, so the navigation row is padded down by the
        // status bar height to stay clear of it.
        BaseActivity.applyFullScreen(this)
        (binding as MirroringWebBrowserBinding).navigationLayout.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(this),
            0,
            0
        )
        // Premium users get no banner request and the diReadBrowser view is hidden; other users
        // get a banner only when the ad config allows ad requests.
        if (!AdsState.isPremium()) {
            if (AdConfigProvider.getInstance(this).canRequestAds()) {
                val adConfig = BannerAdConfig().apply {
                    val all = getString(R.string.banner_all)
                    setAdUnitId(
                        all
                    )
                    this.adSize = BannerAdSize.Adaptive
                }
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

    /** The page the TV's browser opens, served while this screen is open. */
    var pageServer: MirrorPageServer? = null

    /**
     * Mirroring needs Wi-Fi, the TV being on the same network. Android then asks the user to let
     * the app capture the screen.
     */
    fun startMirroring() {
        // Without Wi-Fi, the capture prompt is never shown and no server is started.
        if (!WifiUtils.isConnected(this)) {
            showToast("Connect to Wifi")
            return
        }
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The system permission dialog returns its ActivityResult to CaptureAllowed, which holds
        // this activity so it can start the recording and the server.
        activityResultLauncher.launch(manager.createScreenCaptureIntent(), CaptureAllowed(this))
    }

    /**
     * Once the user allows the capture, ScreenRecorder captures the screen and the page server
     * shows it at the address the TV's browser is to open.
     */
    class CaptureAllowed(private val activity: MirroringWebBrowserActivity) :
        ActivityResultHelper.ResultCallback<ActivityResult> {
        override fun onResult(activityResult: ActivityResult?) {
            // A null result also returns here, since null is not RESULT_OK, so a denied or
            // cancelled prompt starts nothing.
            if (activityResult?.resultCode != RESULT_OK) return
            // The prompt's result code and returned data Intent are both forwarded to
            // ScreenRecorder as extras.
            activity.startService(
                Intent(activity, ScreenRecorder::class.java).setAction(ScreenRecorder.startRecordingAction)
                    .putExtra(ScreenRecorder.resultCodeExtra, activityResult.resultCode)
                    .putExtra(ScreenRecorder.projectionExtra, activityResult.data)
            )
            // Allowing capture a second time reuses the running server instead of starting a
            // second one.
            val server = activity.pageServer ?: MirrorPageServer().also {
                it.start()
                activity.pageServer = it
            }
            val wifi = activity.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            @Suppress("DEPRECATION")
            val ip = Formatter.formatIpAddress(wifi.connectionInfo.ipAddress)
            activity.binding.tvIp.text = "http://$ip:${server.listeningPort}"
        }
    }

    override fun onDestroy() {
        // Stops the page server along with the screen; pageServer is still null if capture was
        // never allowed.
        pageServer?.stop()
        super.onDestroy()
    }

    /** Told by ScreenRecorder when it stops capturing the screen. */
    interface ActivityCallback {
        fun recordingStop()
    }

    override fun onResume() {
        super.onResume()
        // Premium state is rechecked on each resume, not only in initViews, so the diReadBrowser
        // view is hidden whenever the user is premium on return.
        if (AdsState.isPremium()) {
            (binding as MirroringWebBrowserBinding).diReadBrowser.setVisibility(View.GONE)
        }
    }
}
