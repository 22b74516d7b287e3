/*
 * Robolectric tests that start at MainActivity, tap through to PremiumActivity and check one of
 * three things: the prices and plans shown when the store has nothing to sell, where closing the
 * offer leads, and what a purchase delivered by the store changes across the app. Wi-Fi is
 * connected before every test and billing state is reset after it, so the tests do not depend on
 * their order. The purchase test pauses the main screen while the offer covers it and resumes it
 * afterwards, which is the point where its premium entries must be gone.
 */
package com.dalvato.castto.tv.screen

import com.dalvato.castto.tv.start
import com.dalvato.castto.tv.nextScreen
import com.dalvato.castto.tv.tap
import com.dalvato.castto.tv.events
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.AdsState
import app.billing.AdConfig
import com.android.billingclient.api.BillingClient
import com.dalvato.castto.tv.R
import com.dalvato.castto.tv.connectWifi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The premium screen with a store that lists no product and owns nothing. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every screen here starts on a connected network.
     */
    @Before
    fun onWifi() = connectWifi(app)

    /**
     * Runs after each test, so a purchase recorded by one test and the AdConfig.instance value
     * cannot carry into the next; the other tests expect an unpaid app.
     */
    @After
    fun forgetPurchases() {
        BillingClient.clearPurchases()
        AdConfig.instance = null
    }

    /**
     * Reads a TextView's current text as a plain String, so it can be compared with string
     * literals.
     */
    private fun text(screen: PremiumActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun withNoProductListedEveryPlanLeavesTheAppUnpaid() {
        val main = start<MainActivity>()
        tap(main, R.id.ic_premium)
        val premium = nextScreen("PremiumActivity") as PremiumActivity
        // With no product listed, every price string is empty, so the lifetime field shows nothing
        // and the year and month fields keep only their period suffix.
        assertEquals("", text(premium, R.id.price_lifetime))
        assertEquals("/year", text(premium, R.id.price_year))
        assertEquals("/month", text(premium, R.id.price_month))
        // The trial line is the then_3_day_after_trial format filled with an empty price.
        assertEquals(app.getString(R.string.then_3_day_after_trial, ""), text(premium, R.id.free_trial_text))

        // Tapping every plan, the trial included, must neither make the app premium nor show any
        // dialog, because there is nothing to buy.
        for (plan in listOf(R.id.free_trial_layout, R.id.lifetime_layout, R.id.year_layout, R.id.month_layout)) tap(premium, plan)
        assertFalse(AdsState.isPremium())
        assertNull(ShadowDialog.getLatestDialog())

        // Opened from the main screen with no "from": back only closes it.
        tap(premium, R.id.close_button)
        assertTrue(premium.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        // The main screen underneath still offers premium.
        assertEquals(View.VISIBLE, main.binding.icPremium.visibility)
    }

    /**
     * The mirror and cast tiles both show the offer first. Closing it goes on to the tile's own
     * screen, MirroringActivity or ConnectDevicesActivity, and each tile logs its event once, in
     * tap order.
     */
    @Test
    fun backGoesWhereTheOfferCameFrom() {
        val main = start<MainActivity>()
        tap(main, R.id.ctr_mirror)
        tap(nextScreen("PremiumActivity"), R.id.close_button)
        nextScreen("MirroringActivity")
        tap(main, R.id.ctr_cast)
        tap(nextScreen("PremiumActivity"), R.id.close_button)
        nextScreen("ConnectDevicesActivity")
        // Only the two tile events are kept from the log, so other events logged along the way
        // cannot upset the order check.
        assertEquals(listOf("App__Main_Mirror", "App__Main_Cast"), events().filter { it == "App__Main_Mirror" || it == "App__Main_Cast" })
    }

    @Test
    fun onlyARecordedPurchaseMakesTheAppPremiumAndHidesItsAds() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        assertFalse(AdsState.isPremium())
        tap(main, R.id.ic_premium)
        // Pausing and stopping the main screen, as happens when the offer covers it, makes the
        // later start and resume a real return to it.
        home.pause().stop()
        val premium = nextScreen("PremiumActivity")

        // The store delivers a purchase the test made.
        BillingClient.recordPurchase("sub_yearly")
        // Runs whatever the recorded purchase posted to the main thread, before premium status and
        // the done dialog are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdsState.isPremium())
        val done = ShadowDialog.getLatestDialog()
        assertTrue(done.isShowing)
        // Closing the done dialog is what finishes the offer screen.
        done.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(premium.isFinishing)

        home.start().resume()
        assertEquals(View.GONE, main.binding.icPremium.visibility)
        assertEquals(View.GONE, main.binding.rlSub.visibility)
        // Screens started fresh after the purchase also hide their premium entry and their banner.
        val menu = start<MenuActivity>()
        assertEquals(View.GONE, menu.findViewById<View>(R.id.layout_premium).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.banner_all).visibility)
        val tutorial = start<TutorialMirroringActivity>()
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.banner_all).visibility)
    }
}
