/*
 * Robolectric tests that run the consent, interstitial, purchase, banner and analytics code the
 * way screens do and check the outcomes in order; purchases and the AdConfig instance are reset
 * after each test.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.billing.AdConfig
import app.billing.PurchaseCallback
import app.util2.AnalyticsLogger
import com.android.billingclient.api.BillingClient
import com.dalvato.castto.tv.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * A plain Activity built and set up by Robolectric hosts every call; JUnit creates a new test
     * instance, and so a new activity, per test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun forgetPurchases() {
        // Without these resets a purchase recorded in one test would leave later tests premium,
        // and AdConfig would keep its callback.
        BillingClient.clearPurchases()
        AdConfig.instance = null
    }

    @Test
    fun splashConsentAndAdEndWithNoAdAndGoOn() {
        val events = mutableListOf<String>()
        val splashCallback = object : SizeFormatter() {
            override fun onAdClosed() { events += "closed" }
            override fun onAdFailed() { events += "failed" }
            override fun onNextAction() { events += "next" }
        }
        val provider = AdConfigProvider.getInstance(activity)
        // As the main screen does: its ad work runs only if consent lets ads be requested.
        provider.gatherConsent(activity) { events += "main ads" }
        // As the splash does (androidx.activity.b_2 kind 5 is its request).
        provider.showAd(activity) {
            AdManager.getInstance().requestInterstitial(activity, activity.getString(R.string.inter_splash), splashCallback)
        }
        // Consent is expected to be valid while ads cannot be requested; the gatherConsent block
        // never adds "main ads", and the splash callback gets only failed, then next.
        assertTrue(provider.isConsentValid())
        assertFalse(provider.canRequestAds())
        assertEquals(listOf("failed", "next"), events)
    }

    @Test
    fun purchaseAttemptLeavesAppUnpaidAndARecordedPurchaseStopsBanners() {
        val results = mutableListOf<String>()
        AdConfig.getInstance().setCallback(object : PurchaseCallback {
            override fun onPurchaseSuccess() { results += "success" }
            override fun onPurchaseCancelled() { results += "cancelled" }
            override fun onPurchaseFailed() { results += "failed" }
        })
        // Launching alone reports nothing to the callback and leaves the app unpaid; the offer
        // price stays empty.
        AdConfig.getInstance().launchPurchaseFlow(activity, "iap_lifetime")
        assertFalse(AdsState.isPremium())
        assertEquals("", AdConfig.getInstance().getOfferPrice("iap_lifetime"))
        // Child 0 is the shimmer, so an AdView at index 1 shows that a banner was added.
        assertTrue(loadBanner().getChildAt(1) is AdView)

        BillingClient.recordPurchase("sub_yearly")
        // Recording a purchase under another product id still reports success and makes the app
        // premium.
        assertEquals(listOf("success"), results)
        assertTrue(AdsState.isPremium())
        val slot = loadBanner()
        // Once premium, the banner adds nothing and the slot is hidden.
        assertEquals(1, slot.childCount)
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun loggedEventReachesAnalyticsClient() {
        AnalyticsLogger.logEvent("App", "Main_Cast")
        // Expects the two names joined by a double underscore, logged under the AnalyticsClient
        // tag.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsClient").any { it.msg == "App__Main_Cast type=2 params={}" })
    }

    /** A banner slot as the layouts have it (banner_all holding the shimmer), filled as a screen does. */
    private fun loadBanner(): FrameLayout {
        val slot = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        slot.addView(shimmer)
        AdManager.getInstance().loadBanner(activity, slot, shimmer, BannerAdConfig().apply { adUnitId = activity.getString(R.string.banner_all) })
        // Runs the tasks posted to the main looper, so the asynchronous banner work is done before
        // the slot is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return slot
    }
}
