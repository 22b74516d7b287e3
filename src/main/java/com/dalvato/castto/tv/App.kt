/*
 * Application start-up. After AdApplication's own onCreate it sets up PrefsUtil, TV discovery and
 * a fresh Koin context, and it overrides AdApplication's hooks for consent, ads, debug detection
 * and the app-open ad unit.
 */
package com.dalvato.castto.tv

import android.content.pm.ApplicationInfo
import app.ads.AdApplication
import app.billing.AdConfig
import app.utils.PrefsUtil
import app.viewmodel2.KoinInitializer
import com.connectsdk.discovery.DiscoveryManager
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: ads through AdApplication, then TV discovery and Koin. MainActivity asks
 * DiscoveryManager for its instance, so it is set up here, before any screen.
 */
class App : AdApplication() {

    override fun onCreate() {
        super.onCreate()
        // Runs before any screen, so preference reads already find prefs set.
        PrefsUtil.init(this)
        DiscoveryManager.init(this)
        // One Koin context per process; a new Application (as under test) replaces the old one.
        stopKoin()
        startKoin(KoinInitializer(this))
    }

    // Consent is gathered per screen, from an activity, before ads are requested.
    override fun setupConsent() {}

    // AdManager already holds the application; banners, interstitials and natives load per screen.
    // The store is asked at start for the premium products, so the premium screen can price them.
    override fun setupAds() {
        // Passes one one-time product id and three subscription ids.
        AdConfig.getInstance().initBilling(this, listOf("iap_lifetime"), listOf("sub_trial_yearly", "sub_yearly", "sub_monthly"))
    }

    /**
     * Reads the debuggable flag from the installed app's applicationInfo.
     */
    override fun isDebugBuild(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * The app-open unit id comes from a string resource.
     */
    override fun getAppOpenAdUnitId(): String = getString(R.string.app_open_resume)
}
