/*
 * Shows the mirroring screen. It preloads an interstitial into the AdsState slot, shows a small
 * native ad in frAds for non-premium users, and runs the subscription text as an endless marquee.
 * createBinding inflates the layout and checks each view, and the other methods work on the
 * binding it returns. Ad loads go through AdManager with callback classes nested here:
 * AdLoadedCallback stores the interstitial, NativeAdLoadCallback fills or clears frAds, and
 * ClosedCallback opens the web browser screen and asks for the next interstitial. onResume
 * re-reads premium state to drop the native ad and hide the subscription row.
 */
package com.dalvato.castto.tv.screen

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ads.SizeFormatter
import app.ads.AdConfigProvider
import app.ads.AdManager
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import app.clicklisteners.ActivityClickListener
import app.clicklisteners.NavClickListener
import app.clicklisteners.ActionClickListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.R
import app.binding.MirroringActivityBinding
import app.media.MediaBaseActivity
import app.ads.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.click.screens.ClickListener
import app.click.screens.ClickListener2
import app.ads.AdsState
import utils.StatusBarUtils

class MirroringActivity : MediaBaseActivity<MirroringActivityBinding>() {

    /**
     * The interstitial is held in AdsState rather than in this activity. If one is still stored
     * when the screen opens, it is reused and no new request is made.
     */
    override fun initData() {
        if(AdsState.interstitialAd == null){
            showInterstitialAd()
        }
    }

    /**
     * Returns early without a request when the consent provider does not allow ads. On a
     * successful load, AdLoadedCallback stores the ad in AdsState. ClosedCallback also calls this
     * after an ad closes.
     */
    fun showInterstitialAd(){
        if (!AdConfigProvider.getInstance(this).canRequestAds()){
            return
        }
        AdManager.getInstance().loadInterstitial(this, getString(R.string.inter_webbrowser), AdLoadedCallback())
    }

    override fun initViews() {
        applyFullScreen(this)
        (binding as MirroringActivityBinding).rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // Uses the same premium split as onResume. Non-premium users get a native ad request when
        // ads are allowed, and premium users get an emptied frAds.
        if(!AdsState.isPremium()){
            if(AdConfigProvider.getInstance(this).canRequestAds()){
                AdManager.getInstance().loadNativeAd(this, getString(R.string.native_mirroring),
                    NativeAdLoadCallback(this)
                )
            }
        }else{
            (binding as MirroringActivityBinding).frAds.removeAllViews()
        }
        (binding as MirroringActivityBinding).tvSub.isSingleLine = true
        (binding as MirroringActivityBinding).tvSub.ellipsize = TextUtils.TruncateAt.MARQUEE
        (binding as MirroringActivityBinding).tvSub.marqueeRepeatLimit = -1
        (binding as MirroringActivityBinding).tvSub.isSelected = true
        (binding as MirroringActivityBinding).tvSub.isFocusable = true
        (binding as MirroringActivityBinding).tvSub.isFocusableInTouchMode = true
        (binding as MirroringActivityBinding).tvSub.setHorizontallyScrolling(true)
    }

    /**
     * Each control gets a listener object built with this activity and an int argument, and what
     * each one does lives in that listener class.
     */
    override fun initListeners() {
        (binding as MirroringActivityBinding).rlSub.setOnClickListener(ActionClickListener(this, 7))
        (binding as MirroringActivityBinding).icBack.setOnClickListener(ActivityClickListener(this, 6))
        (binding as MirroringActivityBinding).buttonSmartTv.setOnClickListener(NavClickListener(this, 6))
        (binding as MirroringActivityBinding).buttonBrowser.setOnClickListener(ClickListener(this, 6))
        (binding as MirroringActivityBinding).icTutorial.setOnClickListener(ClickListener2(this, 7))
    }

    /**
     * Re-checked on every resume, so a premium state reached elsewhere clears the native ad and
     * hides the subscription row. The row shows again while premium is off.
     */
    override fun onResume() {
        super.onResume()
        if(AdsState.isPremium()){
            (binding as MirroringActivityBinding).frAds.removeAllViews()
        }
        (binding as MirroringActivityBinding).rlSub.isVisible = !AdsState.isPremium()
        AppOpenManager.g().f(this::class.java)
    }

    // Inflates the layout and binds its views; a missing required view ends in an exception naming its id.
    override fun createBinding(): MirroringActivityBinding {
        // Inflated with no parent and attachToRoot false. The root is cast to LinearLayout when
        // the binding is built, and a different root type would throw there.
        val view: View = LayoutInflater.from(this).inflate(R.layout.activity_mirroring, null, false)
        // missingId is set before each lookup, so the first null result leaves the block with that
        // view's id. For example, an absent fr_ads puts fr_ads in the message.
        var missingId = R.id.button_browser
        run {
            val buttonBrowser = ViewBindings.findChildViewById(R.id.button_browser, view) as AppCompatButton? ?: return@run
            missingId = R.id.button_smart_tv
            val buttonSmartTv = ViewBindings.findChildViewById(R.id.button_smart_tv, view) as AppCompatButton? ?: return@run
            missingId = R.id.fr_ads
            val frAds = ViewBindings.findChildViewById(R.id.fr_ads, view) as FrameLayout? ?: return@run
            missingId = R.id.ic_back
            val icBack = ViewBindings.findChildViewById(R.id.ic_back, view) as AppCompatImageView? ?: return@run
            missingId = R.id.ic_tutorial
            val icTutorial = ViewBindings.findChildViewById(R.id.ic_tutorial, view) as AppCompatImageView? ?: return@run
            missingId = R.id.layout_title
            ViewBindings.findChildViewById(R.id.layout_title, view) as ConstraintLayout? ?: return@run
            missingId = R.id.rl_sub
            val rlSub = ViewBindings.findChildViewById(R.id.rl_sub, view) as RelativeLayout? ?: return@run
            missingId = R.id.title
            ViewBindings.findChildViewById(R.id.title, view) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_sub
            val tvSub = ViewBindings.findChildViewById(R.id.tv_sub, view) as TextView? ?: return@run
            missingId = R.id.tv_upgr
            ViewBindings.findChildViewById(R.id.tv_upgr, view) as TextView? ?: return@run
            // Reached only when every lookup succeeded. The root and 8 kept views go into the
            // binding in this order.
            return MirroringActivityBinding(view as LinearLayout, buttonBrowser, buttonSmartTv, frAds,
                icBack, icTutorial, rlSub, tvSub)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Keeps the loaded interstitial so it is not requested again.
    class AdLoadedCallback :
        SizeFormatter() {
        /**
         * Storing the ad marks it as loaded; initData skips a new request while this field is
         * not null.
         */
        override fun onAdLoaded(ad: InterstitialAd?) {
            AdsState.interstitialAd = ad
        }
    }

    /** Puts the loaded native ad in frAds; a failed load leaves the frame empty. */
    class NativeAdLoadCallback(private val activity: MirroringActivity) : NativeAdCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            // A fresh small native layout is inflated for each load, and frAds is emptied before
            // it is added. This leaves a single ad view in the frame before populateNativeAdView
            // fills it.
            val adView = activity.layoutInflater.inflate(R.layout.layout_native_small, null) as NativeAdView
            activity.binding.frAds.removeAllViews()
            activity.binding.frAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        override fun onAdFailed() {
            activity.binding.frAds.removeAllViews()
        }
    }

    /**
     * When the interstitial closes, this opens MirroringWebBrowserActivity and then requests the
     * next interstitial, which showInterstitialAd skips if ads are not allowed.
     */
    class ClosedCallback(private val activity: MirroringActivity):
        SizeFormatter() {
        override fun onAdClosed() {
            // The request code -1 is negative, so Android returns no result to onActivityResult
            // and this acts like a plain start.
            activity.startActivityForResult(
                Intent(activity, MirroringWebBrowserActivity::class.java)
                 , -1, null
            )
            activity.showInterstitialAd()
        }
    }


}
