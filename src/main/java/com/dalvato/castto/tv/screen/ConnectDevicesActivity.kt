/*
 * Shows the cast devices that the shared view model discovers, and connects to the one the user
 * taps. Each device list the view model emits replaces the adapter's items and switches between a
 * no-device panel and an ad container. The native ad is requested only once per activity instance,
 * on the first non-empty list, and only for non-premium users whose ad consent allows requests. A
 * tap stores the device on the view model and starts a connection, and the activity closes once
 * the view model reports a successful connection.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.util2.AnalyticsLogger
import app.media.MediaBaseActivity
import app.onedrive.handlers.ClickDispatcher
import com.dalvato.castto.tv.R
import com.connectsdk.device.ConnectableDevice
import app.binding.ActivityDevicesBinding
import app.callback.ConnectDevicesNativeAdListener
import app.ui2.ViewClickAdapterD
import utils.StatusBarUtils
import app.ads.AdsState
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.viewmodel2.CastViewModel
import app.adapter.DeviceAdapter

class ConnectDevicesActivity : MediaBaseActivity<ActivityDevicesBinding>() {


    /**
     * Guards the one-time native ad request, so later non-empty lists do not load it again.
     */
    private var connectPromptShown: Boolean = false

    override fun initData() {
        AnalyticsLogger.logEvent("App", "Connect_Device_Activity_OnCreate")

        // Each emission replaces the whole list and redraws every row; the adapter must already be
        // set by initViews, or the lateinit access throws.
        viewModel.devices.observe(this) { tvModelList ->
            adapter.items = tvModelList
            adapter.notifyDataSetChanged()

            val devices = adapter.items
            if (devices == null || devices.isEmpty()) {
                binding.rlNoDevice.setVisibility(View.VISIBLE)
                // INVISIBLE hides the ad slot but keeps its space in the layout, unlike GONE.
                binding.frAds.setVisibility(View.INVISIBLE)
            } else {
                binding.rlNoDevice.setVisibility(View.GONE)
                binding.frAds.setVisibility(View.VISIBLE)
                if (!connectPromptShown) {
                    connectPromptShown = true

                    if (!AdsState.isPremium()) {
                        if (AdConfigProvider.getInstance(this).canRequestAds()) {
                            AdManager.getInstance().loadNativeAd(
                                this,
                                getString(R.string.native_device),ConnectDevicesNativeAdListener(this)
                            )
                        }
                    } else {
                        // Premium users get no ad, and anything already in the slot is cleared.
                        binding.frAds.removeAllViews()
                    }

                }
            }
            if (tvModelList.isEmpty()) {
                // Logged only when the list is empty; a non-zero value from groupDevicesByName is
                // appended to the event name, while zero logs a fixed name.
                val value: Int = androidx.navigation.AppHelpers.groupDevicesByName()
                if (value != 0) {
                    AnalyticsLogger.logEvent("App", "Connect_Device_Activity_MyNull_IKGet_$value")
                } else {
                    AnalyticsLogger.logEvent("App", "Connect_Device_Activity_Myequal_IKGet")
                }
            }
            // Logged on every emission, so each list change records whether any device was
            // present.
            AnalyticsLogger.logEvent(
                "App",
                "Connect_Device_Activity_" + (if (tvModelList.isEmpty()) "No_devices" else "Have_Device")
            )
        }


        viewModel.connectedState.observe(this) { connectSuccess ->
            if (connectSuccess) {  // Check if the value is true
                // finish() only schedules the close, so the success event below is still logged.
                finish() // Close the activity when connected
                AnalyticsLogger.logEvent("App", "Connect_Device_Activity_Success")
            }
        }

        // With no TV found, a tap searches again.
        binding.rlNoDevice.setOnClickListener { viewModel.discoverDevices() }

    }

    override fun initListeners() {
        binding.tvSub.setSingleLine(true)
        binding.tvSub.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        // A limit of -1 makes the marquee repeat forever; it only scrolls while the view is
        // selected, hence setSelected(true).
        binding.tvSub.setMarqueeRepeatLimit(-1)
        binding.tvSub.setSelected(true)
        binding.tvSub.isFocusable = true
        binding.tvSub.isFocusableInTouchMode = true
        binding.tvSub.setHorizontallyScrolling(true)



        binding.rlSub.setOnClickListener { startActivity(Intent(this, PremiumActivity::class.java)) }
        binding.icBack.setOnClickListener(ClickDispatcher(this, 4))
        binding.webBrowserCast.setOnClickListener(ViewClickAdapterD(this, 2))
    }

    override fun initViews() {
        // Reset so that the first non-empty list seen by this instance triggers the ad request.
        connectPromptShown = false
        applyFullScreen(this)

        val padding: Int = resources.getDimensionPixelOffset(R.dimen._10sdp)
        // The top padding adds the status bar height because the full-screen layout draws under
        // it, for example 24 px of status bar plus the 10sdp base.
        binding.contentLayout.setPadding(
            padding,
            StatusBarUtils.getStatusBarHeight(this) + padding,
            padding,
            padding
        )
        adapter = DeviceAdapter(
            this,
            ArrayList(),
            ::onItemClickListener
        )
        binding.rcvDevices.setAdapter(adapter)

        val devices = adapter.items
        // Same rule as the devices observer: an empty list shows the no-device panel and hides the
        // ad slot.
        if (devices == null || devices.isEmpty()) {
            binding.rlNoDevice.setVisibility(View.VISIBLE)
            binding.frAds.setVisibility(View.INVISIBLE)
        } else {
            binding.rlNoDevice.setVisibility(View.GONE)
            binding.frAds.setVisibility(View.VISIBLE)
        }
    }

    private fun onItemClickListener(device: ConnectableDevice) {
        val viewModel: CastViewModel = viewModel
        viewModel.selectedDevice = device
        // The view model's listener is attached before connect() so it receives the callbacks from
        // this connection attempt.
        device.addListener(viewModel.deviceListener)
        viewModel.selectedDevice?.connect()


        AnalyticsLogger.logEvent("App", "Connect_Device_Activity_Click_Connect")
    }

    lateinit var adapter: DeviceAdapter
    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so a premium state that changed while away clears the ad
        // slot and hides the subscribe row.
        if (AdsState.isPremium()) {
            binding.frAds.removeAllViews()
        }

        binding.rlSub.visibility = if (AdsState.isPremium()) View.GONE else View.VISIBLE
    }

    override fun createBinding(): ActivityDevicesBinding {
        return ActivityDevicesBinding.inflate(LayoutInflater.from(this))
    }

    // Leaves the launch intent unchanged.
    object LaunchIntentConsumer : Function1<Intent, Unit> {
        override operator fun invoke(p0: Intent) {

        }
    }

    // Leaves the intent unchanged.
    object EmptyIntentConsumer : Function1<Intent, Unit> {
        override operator fun invoke(p0: Intent) {

        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
