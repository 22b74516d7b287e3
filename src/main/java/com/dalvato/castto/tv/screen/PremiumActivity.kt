/*
 * Presents the premium purchase offers, filling prices from AdConfig's offer lookups and routing
 * each plan's tap to its click listener. initViews records the launching screen from the "from"
 * extra and reads the four prices, and initListeners writes them into the texts. initData wires
 * the buttons and a purchase callback that shows a full-screen status dialog on success. Immersive
 * mode is reapplied on resume and after purchase results, and back press goes to a screen chosen
 * by where the user came from.
 */
package com.dalvato.castto.tv.screen

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.AnalyticsLogger
import app.billing.AdConfig
import app.binding.PremiumBinding
import app.clicklisteners.NavClickListener
import com.nlbn.ads.util.AppOpenManager
import com.dalvato.castto.tv.R
import crop.CropClickListener

import app.billing.PurchaseCallback
import app.click.screens.ClickListener2
import app.click.screens.ClickListener
import app.click.screens.ScreenClickListener
import app.ui.BaseActivity

class PremiumActivity : BaseActivity<PremiumBinding>() {
    /**
     * Each price holds "1" until initViews replaces it with the store offer price. initListeners
     * shows whatever is held, so it shows real prices only if it runs after initViews.
     */
    private var trialYearlyPrice: String = "1"
    private var lifetimePrice: String = "1"
    private var yearlyPrice: String = "1"
    private var monthlyPrice: String = "1"
    /**
     * Empty unless the launching intent carried a "from" extra; onBackPressed uses it to pick the
     * next screen.
     */
    private var fromScreen: String = ""
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    fun hideSystemUi() {
        val decorView = getWindow().getDecorView()
        // Sticky immersive mode lets the system bars reappear briefly on a swipe and then hide
        // again. It is reapplied after purchase results and on resume.
        decorView.setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
    }

    override fun initData() {
        binding.closeButton.setOnClickListener(NavClickListener(this@PremiumActivity, 9))
        binding.freeTrialLayout.setOnClickListener(ClickListener(this@PremiumActivity, 9))
        binding.lifetimeLayout.setOnClickListener(ClickListener2(this@PremiumActivity, 10))
        binding.yearLayout.setOnClickListener(app.ui.callbacks.ClickListener(this@PremiumActivity, 11))
        binding.monthLayout.setOnClickListener(ScreenClickListener(this@PremiumActivity, 6))

        // Registers a callback on the shared AdConfig instance; the callback holds a reference to
        // this activity.
        AdConfig.getInstance().setCallback(object : PurchaseCallback {
            override fun onPurchaseSuccess() {
                val context = this@PremiumActivity

                hideSystemUi()
                AppOpenManager.g().i = false
                // On success a dialog is stretched to match the screen with a transparent window
                // background, so only the layout's own content is visible. Its close button is
                // handled by CropClickListener.
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.dialog_sub_status)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
                btnClose.setOnClickListener(CropClickListener(2, dialog, context))
                dialog.show()
                Log.e("TAG", "onCreate: " + AdConfig.getInstance().isCallbackNotified)
            }

            override fun onPurchaseCancelled() {
                Log.e("TAG", "onCreate: Cancel")
                hideSystemUi()
            }

            override fun onPurchaseFailed() {}
        })
    }

    override fun initListeners() {
        binding.freeTrialText.text = getString(R.string.then_3_day_after_trial, trialYearlyPrice)
        binding.priceLifetime.text = lifetimePrice
        // Year and month prices get a "/" and a localized unit appended. For example, a price
        // "9.99" becomes "9.99/" followed by the year string.
        binding.priceYear.text = yearlyPrice + "/" + getString(R.string.year)
        binding.priceMonth.text = monthlyPrice + "/" + getString(R.string.month);
    }

    override fun initViews() {
        if (intent.getStringExtra("from") != null) {
            val from = intent.getStringExtra("from").toString()
            fromScreen = from
        }
        hideSystemUi()
        getWindow().setStatusBarColor(Color.WHITE);
        trialYearlyPrice = AdConfig.getInstance().getOfferPrice("sub_trial_yearly");
        lifetimePrice = AdConfig.getInstance().getOfferPrice("iap_lifetime");
        yearlyPrice = AdConfig.getInstance().getOfferPrice("sub_yearly");
        monthlyPrice = AdConfig.getInstance().getOfferPrice("sub_monthly");
    }

    override fun onBackPressed() {
        // An empty origin just closes the screen. A non-empty origin that matches none of the
        // three strings leaves the back press doing nothing.
        if (fromScreen.length > 0) {
            val s = fromScreen
            val c = -1
            // Each branch compares the hash first and then confirms with equals, so another string
            // sharing a hash falls through with no action.
            when (s.hashCode()) {
                3046207 -> {
                    if (s.equals("cast")) {
                        AnalyticsLogger.logEvent("App", "Main_Cast")
                        // A negative request code makes startActivityForResult behave like a plain
                        // launch with no result delivered. finish then removes this screen from
                        // the stack.
                        startActivityForResult(Intent(this@PremiumActivity, ConnectDevicesActivity::class.java), c)
                        finish()
                    }
                }
                117588 -> {
                    if (s.equals("web")) {
                        AnalyticsLogger.logEvent("App", "Main_Mirror")
                        startActivityForResult(Intent(this@PremiumActivity, MirroringActivity::class.java), c)
                        finish()
                    }
                }
                100361836 -> {
                    if (s.equals("intro")) {
                        // When coming from intro, the main screen is started through the inherited
                        // result launcher before this one closes.
                        activityResultLauncher.launch(Intent(this@PremiumActivity, MainActivity::class.java))
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }

    override fun onResume() {
        // Immersive flags are set before super.onResume so the window is already full screen as it
        // resumes.
        hideSystemUi()
        super.onResume()
    }

    override fun createBinding(): PremiumBinding {
        return PremiumBinding.inflate(LayoutInflater.from(this@PremiumActivity))
    }
}
