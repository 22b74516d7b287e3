/*
 * Home screen of a TV casting app. It starts ConnectSDK device discovery and keeps the view
 * model's device list in step with it. It shows the connection state and play state, sends shared
 * media intents on to the image, video and audio screens, handles media permission results, and
 * runs the rate-dialog and back-press exit flow. Permission callbacks and onResume work together
 * through three fields: shouldResumeCheck, pendingImageScreen and resumeCount. A callback sets the
 * flags before leaving the screen, and the next onResume reads them and clears shouldResumeCheck.
 * Discovery is started in initViews, and its listener is removed in onDestroy.
 */
package com.dalvato.castto.tv.screen

import app.ui2.ViewClickAdapterE
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.util2.ActivityHelper
import app.util2.AnalyticsLogger
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import app.media.MediaBaseActivity
import app.ads.SizeFormatter
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.R
import app.callback.MainNativeAdCallback
import app.binding.MainBinding
import dialogs.PickerDialogFragment
import app.media.picker.RatingDialog
import app.ui.BaseActivity
import app.click.screens.ClickListener
import app.click.screens.ClickListener2
import app.click.screens.ScreenClickListener
import app.clicklisteners.ActionClickListener
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.ClickDispatcher
import app.clicklisteners.NavClickListener
import app.ui.clicks.ViewClickAdapterF
import kotlin.system.exitProcess
import app.callback.SettingsClickListener
import app.callback.MainDismissListener
import app.callback.DismissDispatcher
import app.callback.ReviewRequestCallback
import dalvino.BackClickListener
import app.ads.AdsState
import prefs.Preferences
import utils.StatusBarUtils

class MainActivity : MediaBaseActivity<MainBinding>(), DiscoveryManagerListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned only in initViews, so onDestroy checks isInitialized before using it.
     */
    lateinit var discoveryManager: DiscoveryManager
    /**
     * Follows the observed play state: true on Playing, false on Paused. A Finished state leaves
     * it unchanged.
     */
    var isPlaying: Boolean = false



    /**
     * Set by the permission callbacks and the ResumeFlagSetter lambdas so the next onResume runs
     * its rate/premium check. onResume clears it afterwards.
     */
    var shouldResumeCheck: Boolean = false
    /**
     * All three permission callbacks set this to true, even the video and audio ones. The granted
     * branches in onRequestPermissionsResult set it to false, so onResume skips the premium
     * screen.
     */
    var pendingImageScreen: Boolean = false

    /**
     * Counts only the resumes where shouldResumeCheck was set, and is never reset. Its parity
     * picks the onResume branch: 1 goes to the premium check, 2 to the rate dialog, 3 to the
     * premium check again.
     */
    var resumeCount: Int = 0


    override fun onDiscoveryFailed(
        manager: DiscoveryManager?,
        error: ServiceCommandError?
    ) {
    }




    var reviewManager: ReviewManager? = null
    lateinit var reviewInfo: ReviewInfo


    override fun onDeviceAdded(
        manager: DiscoveryManager?,
        device: ConnectableDevice?
    ) {
        // Null devices from the discovery callback are dropped. Updates in onDeviceUpdated go
        // through the same addDevice call.
        if (device == null) return
        this.viewModel.addDevice(device)
    }

    override fun onDeviceUpdated(
        manager: DiscoveryManager?,
        device: ConnectableDevice?
    ) {
        if (device == null) return
        this.viewModel.addDevice(device)
    }

    override fun onDeviceRemoved(
        manager: DiscoveryManager?,
        device: ConnectableDevice?
    ) {
        // The list is changed in place and the same list is posted again, so observers of devices
        // see the removal. If devices has no value yet, the removal is ignored.
        if (device == null) return
        val vm = this.viewModel
        val currentList = vm.devices.value
        if (currentList != null) {
            currentList.remove(device)
            vm.devices.postValue(currentList)
        }
    }

    /**
     * These request codes are checked in pairs in onRequestPermissionsResult: 1111/1112 for
     * images, 1113/1114 for video, 1115/1116 for audio.
     */
    var imageRequestCode = 1111
    var imageRequestCodeAlt = 1112
    var videoRequestCode = 1113
    var videoRequestCodeAlt = 1114
    var audioRequestCode = 1115
    var audioRequestCodeAlt = 1116

    /**
     * Hides the ad frame while the dialog is up; onActivityResult and the granted permission
     * branches make it visible again. The dialog cannot be cancelled, so it closes only through
     * its own views. The given request code is passed to SettingsClickListener along with the
     * dialog.
     */
    fun showPermissionDialog(requestCode: Int) {
        binding.frAds.setVisibility(View.GONE)
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_permission)

        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setLayout(-1, -2) // width match, height wrap
        dialog.window?.setGravity(Gravity.CENTER)

        dialog.setCancelable(false)

        val tvAllow = dialog.findViewById<TextView>(R.id.tv_allow)

        val allowClickListener = SettingsClickListener(this, requestCode, dialog)
        tvAllow.setOnClickListener(allowClickListener)
        dialog.setOnDismissListener(MainDismissListener(this))

        dialog.show()
    }




    /**
     * Codes 1117 to 1119 are the ones passed to showPermissionDialog after a denial: 1117 for
     * images, 1118 for video, 1119 for audio.
     */
    var videoDialogRequestCode: Int = 1118
    private var audioDialogRequestCode = 1119

    private var imageDialogRequestCode = 1117

    override fun initData() {
        AnalyticsLogger.logEvent("App", "Main_OnCreate")

        // When the state is connected but connectedDevice is null, the label keeps its previous
        // text. When disconnected, it falls back to the cast_tv string.
        viewModel.connectedState.observe(this) {
            if (it) {
                val device = this.viewModel.connectedDevice
                if (device != null) {
                    binding.enterCastLayout.nameDevice.text = device.getModelName()
                }
            } else {
                binding.enterCastLayout.nameDevice.text =
                    this.getResources().getString(R.string.cast_tv)
            }
        }

        // Only Playing, Paused and Finished change the UI. Finished hides the control bar but does
        // not reset isPlaying or the play/pause icon. Other states are ignored.
        this.viewModel.playState.observe(this) { status ->
            when (status) {
                MediaControl.PlayStateStatus.Playing -> {
                    this.isPlaying = true
                    binding.icPlayCast
                        .setImageResource(R.drawable.ic_pause_cast)
                }
                MediaControl.PlayStateStatus.Paused -> {
                    this.isPlaying = false
                    binding.icPlayCast
                        .setImageResource(R.drawable.ic_play_cast)
                }
                MediaControl.PlayStateStatus.Finished -> {
                    val ctrLayout = binding.layoutControl
                    ctrLayout.setVisibility(View.GONE)
                }
                else -> {}
            }
        }
    }

    /**
     * Each clickable view is given a listener object built from this activity and an integer
     * argument. The click behavior is defined in those listener classes.
     */
    override fun initListeners() {
        binding.icPremium.setOnClickListener(ViewClickAdapterE(this, 3))
        binding.rlSub.setOnClickListener(ViewClickAdapterE(this, 3))
        binding.categoryLayout.images
            .setOnClickListener(ClickDispatcher(this, 5))
        binding.categoryLayout.videos
            .setOnClickListener(ActionClickListener(this, 6))
        binding.categoryLayout.audios
            .setOnClickListener(ActivityClickListener(this, 5))
        binding.categoryLayout.drive
            .setOnClickListener(NavClickListener(this, 5))
        binding.categoryLayout.youTobe
            .setOnClickListener(ClickListener(this, 5))
        binding.categoryLayout.imageOnline
            .setOnClickListener(ClickListener2(this, 6))
        binding
            .rateLayout.root.setOnClickListener(app.ui.callbacks.ClickListener(this, 7))
        binding
            .enterCastLayout.ctrMirror.setOnClickListener(ScreenClickListener(this, 3))
        binding
            .enterCastLayout.ctrCast.setOnClickListener(app.callbacks2.ClickDispatcher(this, 4))
        binding
            .icPlayCast.setOnClickListener(BackClickListener(this, 2))
        binding
            .layoutControl.setOnClickListener(ViewClickAdapterF(this, 3))
        binding
            .icMenu.setOnClickListener(app.ui.callbacks.ActionClickListener(this, 4))
    }

    override fun initViews() {
        // The listener is added before start() so devices found right away are reported. Default
        // device types must be registered before discovery starts, or no services are searched
        // for.
        val discoveryManager = DiscoveryManager.getInstance()
        this.discoveryManager = discoveryManager
        discoveryManager.registerDefaultDeviceTypes()
        this.discoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.ON)
        this.discoveryManager.addListener(this)
        this.discoveryManager.start()
    }

    /**
     * The exit flag decides whether finishing the rating flow closes the whole app or only thanks
     * the user. The ad frame is made INVISIBLE here, not GONE, so the layout keeps its space.
     */
    fun showRateDialog(exit: Boolean) {
        binding.frAds.setVisibility(View.INVISIBLE)
        val dialog = RatingDialog(
            this,
            { _: Boolean ->
                PickerDialogFragment().show(
                    this.getSupportFragmentManager(),
                    PickerDialogFragment::class.java.getName()
                )
            },
            object : RatingDialog.Listener {
                override fun onRequestReview() {
                    ActivityHelper.setRated(this@MainActivity)
                    val appCtx = this@MainActivity.getApplicationContext()
                    val contextOfViewModel = appCtx ?: this@MainActivity
                    // Built on the application context when present so the review manager does not
                    // hold the activity; ReviewRequestCallback receives the exit flag to close the
                    // app once the review flow ends.
                    this@MainActivity.reviewManager = ReviewManagerFactory.create(
                        contextOfViewModel
                    )
                    // The review flow is requested here, but nothing is shown from this method.
                    // ReviewRequestCallback gets the task result and the exit flag.
                    val taskObj = this@MainActivity.reviewManager?.requestReviewFlow()
                    if (taskObj != null) {
                        val listenerObj = ReviewRequestCallback(this@MainActivity, exit)
                        taskObj.addOnCompleteListener(listenerObj)
                    }
                }

                override fun onRated() {
                    if (exit) {
                        this@MainActivity.finishAffinity()
                        exitProcess(0)
                    } else {
                        val context = this@MainActivity
                        Toast.makeText(
                            context,
                            context.getString(R.string.Thank_for_your_rate),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // Cancelling without exit does nothing. With exit, the back-press counter goes up
                // before the app quits. For example, a missing "counts" reads as 1 and 2 is
                // written. commit() is synchronous, so the value is saved before exitProcess kills
                // the process.
                override fun cancel() {
                    if (!exit) return
                    val prefs = this@MainActivity.getSharedPreferences("data", Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.putInt("counts", prefs.getInt("counts", 1) + 1)
                    editor.commit()
                    this@MainActivity.finishAffinity()
                    exitProcess(0)
                }
            }
        )
        dialog.setOnDismissListener(DismissDispatcher(this, 0))
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For users who are not premium and have "rate_app" stored as false, the "count_action"
        // counter is reset to 0 on each creation.
        if (!AdsState.isPremium() && !Preferences.sharedPreferences.getBoolean("rate_app", true)) {
            Preferences.sharedPreferences.edit().putInt("count_action", 0).apply()
        }
        AdManager.getInstance().isMainScreenCreated = true
        BaseActivity.applyFullScreen(this)

        // The activity is full screen, so the content is pushed below the status bar by its
        // measured height.
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        intent.getParcelableExtra<Parcelable>("android.intent.extra.STREAM")?.let { p ->
            val uri = p as Uri
            if (uri.getPath() != null) {
                intent.getType()?.let { type ->
                    when (type) {
                        "image/*" -> {
                            val imgIntent = intent.setClass(this, ImagesActivity::class.java)
                            this.startActivityForResult(imgIntent, -1, null)
                        }
                        "video/*" -> {
                            val vidIntent = intent.setClass(this, VideosActivity::class.java)
                            this.startActivityForResult(vidIntent, -1, null)
                        }
                        "audio/*" -> {
                            val audioIntent = intent.setClass(this, AudioActivity::class.java)
                            this.startActivityForResult(audioIntent, -1, null)
                        }
                    }
                }
            }
        }

        AdConfigProvider.getInstance(this).apply {
            // Consent information is reset when it is no longer valid, so gatherConsent asks again
            // before the native ad is loaded.
            if (!this.isConsentValid()) {
                this.consentInformation?.reset()
            }
            // With consent settled, the main screen's native ad is requested into frAds.
            this.gatherConsent(this@MainActivity) {
                AdManager.getInstance().loadNativeAd(this@MainActivity, getString(R.string.native_main), MainNativeAdCallback(this@MainActivity))
            }
        }

        // Back presses from the dispatcher and the onBackPressed override both end in
        // handleBackPress.
        onBackPressedDispatcher.addCallback { handleBackPress() }

        // A marquee only scrolls when the view is single line, selected and focusable. A repeat
        // limit of -1 makes it repeat forever.
        binding.tvSub.setSingleLine(true)
        binding.tvSub.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE)
        binding.tvSub.setMarqueeRepeatLimit(-1)
        binding.tvSub.setSelected(true)
        binding.tvSub.setFocusable(true)
        binding.tvSub.setFocusableInTouchMode(true)
        binding.tvSub.setHorizontallyScrolling(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Brings back the ad frame that the permission and rate dialogs hide before leaving the
        // screen.
        binding.frAds.visibility = View.VISIBLE
    }

    /**
     * Only loads the interstitial, and only when ad requests are allowed. AdLoadCallback saves the
     * loaded ad in AdsState for later use; nothing is shown here.
     */
    fun showInterstitialAd() {
        val shouldShow = AdConfigProvider.getInstance(this).canRequestAds()
        if (!shouldShow) return
        AdManager.getInstance().loadInterstitial(
            this,
            this.getString(R.string.inter_video_image_audio),
            AdLoadCallback()
        )
    }

    /**
     * From API 33 on, the three separate media read permissions are all required. Below 33, both
     * external storage permissions are required. A value of 0 is PERMISSION_GRANTED.
     */
    fun hasMediaPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_MEDIA_IMAGES"
            ) == 0 &&
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_MEDIA_VIDEO"
            ) == 0 &&
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_MEDIA_AUDIO"
            ) == 0
        } else {
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0 &&
            ContextCompat.checkSelfPermission(
                this,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0
        }
    }

    /**
     * A user who has already rated always exits at once. Otherwise "counts" (1 when missing) sets
     * the pattern: an odd value opens the exit rate dialog without changing the count, and an even
     * value is raised by one before exiting. Example: 1 opens the dialog, cancel writes 2; the
     * next back press writes 3 and exits; the one after that opens the dialog again.
     */
    private fun handleBackPress() {
        if (getSharedPreferences("data", MODE_PRIVATE).getBoolean("rated", false)) {
            this.finishAffinity()
            exitProcess(0)
        }

        val counter = getSharedPreferences("data", MODE_PRIVATE).getInt("counts", 1)
        Log.d("xdfdfx", "setOnBackPressed: ${getSharedPreferences("data", MODE_PRIVATE).getInt("counts", 1)}")
        if (counter % 2 == 1) {
            this.showRateDialog(true)
            return
        }
        getSharedPreferences("data", MODE_PRIVATE).edit().apply {
            putInt("counts", getSharedPreferences("data", MODE_PRIVATE).getInt("counts", 1) + 1)
            commit()
        }
        finishAffinity()
        exitProcess(0)
    }

    /**
     * Flags the next onResume as a premium check, asks for image access, logs the event, and
     * starts loading an interstitial.
     */
    class ImagePermissionCallback(private val activity: MainActivity) : SizeFormatter() {
        override fun onNextAction() {
            activity.shouldResumeCheck = true
            activity.pendingImageScreen = true
            activity.requestImagesPermission()
            AnalyticsLogger.logEvent("App", "Main_Image")
            activity.showInterstitialAd()
        }
    }

    /**
     * Saves each loaded interstitial in AdsState.interstitialAd for another screen to show.
     */
    class AdLoadCallback : SizeFormatter() {
        override fun onAdLoaded(ad: InterstitialAd) {
            AdsState.interstitialAd = ad
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if ((requestCode == imageRequestCode) || (requestCode == imageRequestCodeAlt)) {
            Log.e("MainActivity", "onRequestPermissionsResult: IMAGE")
            // -1 is PERMISSION_DENIED, so any single denial opens the permission dialog with that
            // media's dialog code. An empty result array counts zero denials and takes the granted
            // branch.
            val deniedCount = grantResults.count { it == -1 }
            if (deniedCount > 0) {
                Log.e("TAG", "onRequestPermissionsResult: ShowDialogPermission")
                showPermissionDialog(imageDialogRequestCode)
            } else {
                Log.e("TAG", "onRequestPermissionsResult: checkPer")
                binding.frAds.setVisibility(View.VISIBLE)
                // Users who are not premium also get shouldResumeCheck set and pendingImageScreen
                // cleared, so the next onResume can only reach the rate dialog branch. Premium
                // users skip the flags.
                if (!AdsState.isPremium()) {
                    Log.e("TAG", "onRequestPermissionsResult: openImageScreen")
                    this.shouldResumeCheck = true
                    this.pendingImageScreen = false
                    this.requestImagesPermission()
                    AnalyticsLogger.logEvent("App", "Main_Image")
                } else {
                    Log.e("TAG", "onRequestPermissionsResult: openImageScreen1")
                    this.requestImagesPermission()
                    AnalyticsLogger.logEvent("App", "Main_Image")
                }
            }
        }

        // Same flow as the image branch, with the video codes and the dialog code 1118.
        if ((requestCode == videoRequestCode) || (requestCode == videoRequestCodeAlt)) {
            val deniedCount = grantResults.count { it == -1 }
            if (deniedCount > 0) {
                Log.e("TAG", "onRequestPermissionsResult: ShowDialogPermission")
                showPermissionDialog(videoDialogRequestCode)
            } else {
                Log.e("TAG", "onRequestPermissionsResult: checkPer")
                binding.frAds.setVisibility(View.VISIBLE)
                if (!AdsState.isPremium()) {
                    this.shouldResumeCheck = true
                    this.pendingImageScreen = false
                    AnalyticsLogger.logEvent("App", "Main_Video")
                    requestVideosPermission()
                } else {
                    AnalyticsLogger.logEvent("App", "Main_Video")
                    requestVideosPermission()
                }
            }
        }

        // Same flow as the image branch with the audio codes, except that requestAudioPermission
        // is called before the flags are set.
        if ((requestCode == audioRequestCode) || (requestCode == audioRequestCodeAlt)) {
            val deniedCount = grantResults.count { it == -1 }
            if (deniedCount > 0) {
                Log.e("TAG", "onRequestPermissionsResult: ShowDialogPermission")
                showPermissionDialog(audioDialogRequestCode)
            } else {
                Log.e("TAG", "onRequestPermissionsResult: checkPer")
                binding.frAds.setVisibility(View.VISIBLE)
                if (!AdsState.isPremium()) {
                    requestAudioPermission()
                    this.shouldResumeCheck = true
                    this.pendingImageScreen = false
                    AnalyticsLogger.logEvent("App", "Main_Audio")
                } else {
                    requestAudioPermission()
                    AnalyticsLogger.logEvent("App", "Main_Audio")
                }
            }
        }
    }

    /**
     * Same steps as ImagePermissionCallback, for video access, with the Main_Video event logged
     * first.
     */
    class VideoPermissionCallback(private val activity: MainActivity) : SizeFormatter() {
        override fun onNextAction() {
            activity.shouldResumeCheck = true
            activity.pendingImageScreen = true
            AnalyticsLogger.logEvent("App", "Main_Video")
            activity.requestVideosPermission()
            activity.showInterstitialAd()
        }
    }

    /**
     * Same steps as ImagePermissionCallback, for audio access, with the permission request made
     * before the flags are set.
     */
    class AudioPermissionCallback(private val activity: MainActivity) : SizeFormatter() {
        override fun onNextAction() {
            activity.requestAudioPermission()
            activity.shouldResumeCheck = true
            activity.pendingImageScreen = true
            AnalyticsLogger.logEvent("App", "Main_Audio")
            activity.showInterstitialAd()
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Runs only after a flagged return. An even resumeCount shows the non-exit rate dialog if the
     * user has not rated. An odd count with pendingImageScreen opens PremiumActivity for
     * non-premium users, resets "count_action" and clears the pending flag. The even branch leaves
     * pendingImageScreen as it is.
     */
    override fun onResume() {
        super.onResume()
        if (shouldResumeCheck) {
            resumeCount++

            when {
                resumeCount % 2 == 0 -> {
                    val prefs = getSharedPreferences("data", MODE_PRIVATE)
                    if (!prefs.getBoolean("rated", false)) {
                        showRateDialog(false)
                    } else if (!AdsState.isPremium()) {
                    }
                }
                pendingImageScreen -> {
                    if (!AdsState.isPremium()) {
                        val intent = Intent(this, PremiumActivity::class.java).apply {
                            shouldResumeCheck = true
                        }
                        startActivityForResult(intent, -1, null)
                        Preferences.sharedPreferences.edit().putInt("count_action", 0).apply()
                    }
                    pendingImageScreen = false
                }
            }
            shouldResumeCheck = false
        }

        // Premium users lose both upgrade entry points, and any native ad already placed in the
        // frame is removed.
        binding.icPremium
            .visibility = if (AdsState.isPremium()) View.GONE else View.VISIBLE
        binding.rlSub
            .visibility = if (AdsState.isPremium()) View.GONE else View.VISIBLE

        if (AdsState.isPremium()) {
            binding.frAds.removeAllViews()
        }

        AppOpenManager.g().f(MainActivity::class.java)
    }
    /**
     * The isInitialized check covers the case where the activity is destroyed before initViews
     * assigned the manager.
     */
    override fun onDestroy() {
        if (::discoveryManager.isInitialized) {
            discoveryManager.removeListener(this)
        }
        super.onDestroy()
    }

    override fun createBinding(): MainBinding {
        val inflater = LayoutInflater.from(this as Context)
        return MainBinding.inflate(inflater)
    }

    /**
     * A do-nothing handler that takes an Intent.
     */
    class NoOpNullIntentLambda : (Intent) -> Unit {
        override fun invoke(intent: Intent) {}
    }

    class NoOpIntentLambda : (Intent) -> Unit {
        override fun invoke(intent: Intent) {}
    }

    /**
     * Sets shouldResumeCheck so the next onResume runs its rate/premium check. The two classes
     * after this one behave the same way.
     */
    class ResumeFlagSetter(private val activity: MainActivity) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            activity.shouldResumeCheck = true
        }
    }

    class ResumeFlagSetterSecond(private val activity: MainActivity) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            activity.shouldResumeCheck = true
        }
    }

    class ResumeFlagSetterThird(private val activity: MainActivity) : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            activity.shouldResumeCheck = true
        }
    }

    /**
     * Closes every task activity and ends the process only when exit is true. Otherwise the
     * received value is ignored.
     */
    class ExitAfterRateLambda(
        private val activity: MainActivity,
        private val exit: Boolean
    ) : (Void?) -> Unit {
        override fun invoke(void: Void?) {
            if (exit) {
                activity.finishAffinity()
                exitProcess(0)
            }
        }
    }


}
