/*
 * Shows the app's menu screen. createBinding inflates the layout and checks every listed view, and
 * the other methods reach those views through binding, cast to MenuActivityBinding. initViews adds
 * status-bar padding and loads an adaptive banner for non-premium users when ads may be requested.
 * It also hides the rate row and the history container once the "rated" flag is set in the "data"
 * preferences. initListeners wires each menu row to its click handler, and onResume re-reads
 * premium state so the premium row and the banner hide once it turns on.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.callbacks.ActionClickListener
import app.ui2.ViewClickAdapterD
import app.ui2.ViewClickAdapterE
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.ads.BannerAdConfig
import app.ads.BannerAdSize
import app.ui.BaseActivity
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.ui.clicks.ViewClickAdapterF
import com.google.android.play.core.review.ReviewInfo
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.R
import app.binding.MenuActivityBinding
import app.onedrive.handlers.ClickDispatcher
import dalvino.BackClickListener
import com.google.android.play.core.review.ReviewManager
import app.ads.AdsState
import utils.StatusBarUtils

class MenuActivity: BaseActivity<MenuActivityBinding>() {
    var reviewInfo: ReviewInfo? = null
    lateinit var reviewManager: ReviewManager

    override fun initData() {
    }

    override fun initViews() {
        // Passing 0 for both animations turns off the transition as this screen opens.
        this.overridePendingTransition(0, 0)
        applyFullScreen(this)
        (binding as MenuActivityBinding).contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // Premium users get no ad request; the banner container is hidden instead. Non-premium
        // users get a request only when the consent provider allows ads, and otherwise the
        // container stays as laid out.
        if(!AdsState.isPremium()){
            if(AdConfigProvider.getInstance(this).canRequestAds()) {
                val bannerConfig = BannerAdConfig()
                bannerConfig.setAdUnitId(getString(R.string.banner_all))
                bannerConfig.adSize = BannerAdSize.Adaptive
                // The ad unit id comes from the banner_all string resource and the size is
                // adaptive. Both the banner_all and shimmer containers are handed to AdManager for
                // this load.
                AdManager.getInstance().loadBanner(this, findViewById<ViewGroup>(R.id.banner_all),
                        findViewById<ViewGroup>(R.id.shimmer), bannerConfig)
            }
        }else{
            (binding as MenuActivityBinding).bannerAll.isVisible = false
        }

        // The "rated" flag in the private "data" preferences defaults to false, so a first run
        // shows both rows. Once it is true, layoutRate and ctrHistory are hidden each time this
        // screen starts.
        val pref = getSharedPreferences("data", Context.MODE_PRIVATE)
        if(pref.getBoolean("rated", false)){
            (binding as MenuActivityBinding).layoutRate.isVisible = false
            (binding as MenuActivityBinding).ctrHistory.isVisible = false
        }
    }

    /**
     * The playlist row starts PlaylistActivity directly. Every other row gets a listener object
     * built with this activity and an int argument, and what each one does lives in that listener
     * class.
     */
    override fun initListeners() {
        (binding as MenuActivityBinding).layoutPlaylist.setOnClickListener { startActivity(Intent(this, PlaylistActivity::class.java)) }
        (binding as MenuActivityBinding).layoutRecent.setOnClickListener(ClickDispatcher(this, 5))
        (binding as MenuActivityBinding).layoutFavorite.setOnClickListener(ViewClickAdapterD(this, 3))
        (binding as MenuActivityBinding).layoutPremium.setOnClickListener(ViewClickAdapterE(this, 4))
        (binding as MenuActivityBinding).layoutSetting.setOnClickListener(app.callbacks2.ClickDispatcher(this, 5))
        (binding as MenuActivityBinding).icBack.setOnClickListener(BackClickListener(this, 3))
        (binding as MenuActivityBinding).layoutRate.setOnClickListener(ViewClickAdapterF(this, 4))
        (binding as MenuActivityBinding).layoutMoreApp.setOnClickListener(ActionClickListener(this, 5))
    }

    /**
     * There is no call to super here. finish closes the screen, and overridePendingTransition is
     * called right after it so the closing animation is also suppressed.
     */
    override fun onBackPressed() {
        finish()
        this.overridePendingTransition(0, 0)
    }

    /**
     * Runs on every return to the screen, so a premium state reached elsewhere takes effect here
     * by hiding the premium row and the banner. This method only hides the banner and never shows
     * it again.
     */
    override fun onResume() {
        super.onResume()
        (binding as MenuActivityBinding).layoutPremium.isVisible = !AdsState.isPremium()
        if(AdsState.isPremium()){
            (binding as MenuActivityBinding).bannerAll.isVisible = false
        }
        AppOpenManager.g().f(this::class.java)
    }

    // Inflates the layout and binds its views; a missing required view ends in an exception naming its id.
    override fun createBinding(): MenuActivityBinding {
        // Inflated with no parent and attachToRoot false, so the root stands alone. It is cast to
        // ConstraintLayout when the binding is built, and a different root type would throw there.
        val view: View = LayoutInflater.from(this).inflate(R.layout.activity_menu, null, false)
        // missingId always holds the id of the lookup about to run. When a lookup returns null,
        // return@run leaves the block and missingId names the first absent view. For example, if
        // ic_help is absent, the block exits with missingId = R.id.ic_help and the message carries
        // that view's resource name.
        var missingId = R.id.banner_all
        run {
            val bannerAll = ViewBindings.findChildViewById(R.id.banner_all, view) as FrameLayout? ?: return@run
            missingId = R.id.content_layout
            val contentLayout = ViewBindings.findChildViewById(R.id.content_layout, view) as ConstraintLayout? ?: return@run
            missingId = R.id.ctr_history
            val ctrHistory = ViewBindings.findChildViewById(R.id.ctr_history, view) as ConstraintLayout? ?: return@run
            missingId = R.id.ic_back
            val icBack = ViewBindings.findChildViewById(R.id.ic_back, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_bookmark
            // Views such as ic_bookmark are only checked for presence; their references are not
            // kept in the binding.
            ViewBindings.findChildViewById(R.id.ic_bookmark, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_favorite
            ViewBindings.findChildViewById(R.id.ic_favorite, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_help
            ViewBindings.findChildViewById(R.id.ic_help, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_mirror
            ViewBindings.findChildViewById(R.id.ic_mirror, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_more_app
            ViewBindings.findChildViewById(R.id.ic_more_app, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_play_list
            ViewBindings.findChildViewById(R.id.ic_play_list, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_premium
            ViewBindings.findChildViewById(R.id.ic_premium, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_rate
            ViewBindings.findChildViewById(R.id.ic_rate, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_recent_video
            ViewBindings.findChildViewById(R.id.ic_recent_video, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_setting
            ViewBindings.findChildViewById(R.id.ic_setting, view) as AppCompatImageView? ?: return@run
            missingId = R.id.layout_bookmark
            ViewBindings.findChildViewById(R.id.layout_bookmark, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_favorite
            val layoutFavorite = ViewBindings.findChildViewById(R.id.layout_favorite, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_file
            ViewBindings.findChildViewById(R.id.layout_file, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_help
            ViewBindings.findChildViewById(R.id.layout_help, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_mirror
            ViewBindings.findChildViewById(R.id.layout_mirror, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_more_app
            val layoutMoreApp = ViewBindings.findChildViewById(R.id.layout_more_app, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_playlist
            val layoutPlaylist = ViewBindings.findChildViewById(R.id.layout_playlist, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_premium
            val layoutPremium = ViewBindings.findChildViewById(R.id.layout_premium, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_rate
            val layoutRate = ViewBindings.findChildViewById(R.id.layout_rate, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_recent
            val layoutRecent = ViewBindings.findChildViewById(R.id.layout_recent, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_setting
            val layoutSetting = ViewBindings.findChildViewById(R.id.layout_setting, view) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_title
            ViewBindings.findChildViewById(R.id.layout_title, view) as ConstraintLayout? ?: return@run
            missingId = R.id.shimmer
            val shimmer = ViewBindings.findChildViewById<View>(R.id.shimmer, view) ?: return@run
            missingId = R.id.txt_title
            ViewBindings.findChildViewById(R.id.txt_title, view) as AppCompatTextView? ?: return@run
            // Reached only when every lookup succeeded. The root and 12 kept views go into the
            // binding in this order.
            return MenuActivityBinding(view as ConstraintLayout, bannerAll, contentLayout, ctrHistory, icBack,
                    layoutFavorite, layoutMoreApp, layoutPlaylist, layoutPremium, layoutRate, layoutRecent,
                    layoutSetting, shimmer)
        }
        // Reached only when the block exited early. getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** Sets up the intent that opens the language screen from the Settings row: no extras. */
    object IntentSetup : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
