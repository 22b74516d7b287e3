/*
 * Runs a three-page intro in which each page change in the pager sets the body text, the three dot
 * indicators and whether Next or Start is shown, and asks for a native ad for that page in
 * binding.frAds. initViews fills the ad-unit list and the text array, looks up the views and
 * registers the page listener, so every index lookup relies on that setup having run first. The
 * adLoading flag allows only one ad request in flight at a time.
 */
package com.dalvato.castto.tv.screen

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.adapter.IntroPagerAdapter
import app.ads.AdConfigProvider
import app.ads.AdManager
import app.media.MediaBaseActivity
import app.ads.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalvato.castto.tv.R
import app.binding.IntroBinding
import app.ui.callbacks.ClickListener
import app.click.screens.ClickListener2
import app.ads.AdsState
import app.util2.ActivityHelper


class IntroActivity : MediaBaseActivity<IntroBinding>() {
    var viewPager: ViewPager? = null
    private var contentText: TextView? = null
    /**
     * Holds the three dot views in page order once initViews sets them; onPageSelected
     * dereferences it with !!.
     */
    private var indicators: Array<ImageView>? = null
    private var btnNext: RelativeLayout? = null
    private var btnStart: RelativeLayout? = null
    private lateinit var content: Array<String>

    override fun createBinding(): IntroBinding {
        return IntroBinding.inflate(layoutInflater)
    }

    /**
     * Ad unit strings indexed by page position; initViews adds them before its first
     * loadNativeAd(START_INDEX) call, which reads index 0.
     */
    val introTexts = ArrayList<String>()
    /**
     * Set when a request starts and cleared by either callback; while it is set, later calls
     * return without requesting, so a page selected during a load gets no ad of its own.
     */
    private var adLoading = false

    /**
     * Premium users and devices with neither Wi-Fi nor mobile data connected get an emptied
     * container. When canRequestAds is false or a load is pending it returns early and leaves any
     * ad already shown. position must index introTexts (0 to 2) or the lookup throws.
     */
    private fun loadNativeAd(position: Int) {
        if (!AdsState.isPremium()) {
            // Only request a native ad while Wi-Fi or mobile data is connected
            val connectivityManager =
                this@IntroActivity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val info: Array<out NetworkInfo> = connectivityManager.getAllNetworkInfo()
            var isConnected: Boolean = false
            var isConnectedMobile: Boolean = false
            for (networkInfo in info) {
                // Matches by substring of the type name, so any connected network whose name
                // contains WIFI or MOBILE counts.
                if (networkInfo.getTypeName().contains("WIFI")) if (networkInfo.isConnected) isConnected =
                    true
                if (networkInfo.getTypeName().contains("MOBILE")) if (networkInfo.isConnected) isConnectedMobile =
                    true
            }
            if (isConnected || isConnectedMobile) {
                if (!AdConfigProvider.getInstance(this).canRequestAds()) {
                    return
                }
                if (adLoading) {
                    return
                }
                adLoading = true

                AdManager.getInstance().loadNativeAd(
                    this, introTexts[position],
                    object : NativeAdCallback() {
                        override fun onAdFailed() {
                            adLoading = false
                            // Emptying here stops an earlier page's ad from staying up after a
                            // failed load.
                            binding.frAds.removeAllViews()

                        }

                        override fun onAdLoaded(nativeAd: NativeAd) {
                            adLoading = false
                            val adView = LayoutInflater.from(this@IntroActivity)
                                .inflate(R.layout.layout_native, null) as NativeAdView
                            // Replaces rather than appends, so only the latest ad stays in the
                            // container.
                            binding.frAds.removeAllViews()
                            binding.frAds.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                        }

                    }
                )
            } else run {
                binding.frAds.removeAllViews()
            }
        } else {
            binding.frAds.removeAllViews()

        }
    }

    override fun initViews() {
        introTexts.add(getString(R.string.native_intro1))
        introTexts.add(getString(R.string.native_intro2))
        introTexts.add(getString(R.string.native_intro3))


        loadNativeAd(START_INDEX)

        viewPager = findViewById(R.id.view_pager2)
        btnNext = findViewById(R.id.btnNext)
        btnStart = findViewById(R.id.btnStart)
        val textTitle = findViewById<TextView>(R.id.tv_title)
        contentText = findViewById(R.id.tv_content)
        indicators = arrayOf<ImageView>(
            findViewById(R.id.cricle_1),
            findViewById(R.id.cricle_2),
            findViewById(R.id.cricle_3)
        )

        val arrayString = resources.getString(R.string.tx_intro1)
        val arrayString2 = resources.getString(R.string.tx_intro2)
        val arrayString3 = resources.getString(R.string.tx_intro3)

        content = arrayOf<String>(arrayString, arrayString2, arrayString3)


        val mAdapter = IntroPagerAdapter(
            this
        )
        viewPager?.adapter = mAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {

            }

            override fun onPageSelected(i: Int) {
                // For example, i = 1 shows content[1], sets dot 1 to ic_dot_selected and dots 0
                // and 2 to ic_dot_not_select; an index above 2 would throw here.
                contentText!!.text = content[i]
                for (i2 in 0..2) {
                    val imageView = indicators!![i2]
                    imageView.setImageResource(
                        if (i2 == i) R.drawable.ic_dot_selected
                        else R.drawable.ic_dot_not_select
                    )
                }
                // Pages 0 and 1 show Next and hide Start, page 2 swaps them, and any other index
                // leaves both buttons as they were.
                if (i == 0 || i == 1) {
                    btnNext!!.visibility = View.VISIBLE
                    btnStart!!.visibility = View.GONE


                } else if (i == 2) {
                    btnNext!!.visibility = View.GONE
                    btnStart!!.visibility = View.VISIBLE


                }
                // Asks for the ad unit of the newly selected page, subject to the pending-load
                // guard.
                loadNativeAd(i)
            }


            override fun onPageScrollStateChanged(i: Int) {
            }
        })

        btnNext?.setOnClickListener(ClickListener2(this, 5))
        btnStart?.setOnClickListener(ClickListener(this, 6))


    }

    override fun initData() {
    }

    override fun initListeners() {
    }


    companion object {

        const val START_INDEX = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.setImmersive(this)
    }

    override fun onResume() {
        super.onResume()
        // Applied again on each resume so immersive mode returns when the activity comes back to
        // the foreground.
        ActivityHelper.setImmersive(this)
    }


}
