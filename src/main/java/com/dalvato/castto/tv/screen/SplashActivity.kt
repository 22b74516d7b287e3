/*
 * Runs the launch screen. onCreate applies the saved app language before the base activity is
 * created. initViews then reads the force_update remote value and passes it to an
 * InAppUpdateManager, whose callback picks what happens once configuration is ready: non-premium
 * users go through the consent provider or the splash interstitial, and premium users wait three
 * seconds. The ad callback and the delayed runnables end in launchNextScreen, which opens the
 * language picker or the intro and finishes this screen. onResume asks the same manager for update
 * state, so initViews must have assigned it first, and onStop and onDestroy dismiss any ad dialog
 * left showing.
 */
package com.dalvato.castto.tv.screen

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import app.util2.ActivityHelper
import analytics.InAppUpdateCallback
import analytics.InAppUpdateManager
import utils.LanguageConstants
import analytics.UpdateStateListener
import app.ads.SizeFormatter
import com.nlbn.ads.util.AppOpenManager
import app.binding.ActivitySplashBinding
import helpers.ConsumerListener
import java.util.Locale
import org.json.JSONException
import app.ads.AdsState
import app.ads.AdConfig
import app.ads.AdConfigProvider
import app.ads.AdManager
import prefs.Preferences
import androidx.viewbinding.ViewBinding
import app.media.MediaBaseActivity
import components.ConfigRegistry
import remoteconfig.ConfigSource
import configstore.ConfigParser

class SplashActivity : MediaBaseActivity<ActivitySplashBinding>() {
    /**
     * Assigned in initViews, which can return before assigning it; onDestroy checks isInitialized
     * for that reason.
     */
    lateinit var inAppUpdate: InAppUpdateManager
    /**
     * Built in initViews; both the closed and the failed hooks call launchNextScreen, so the
     * splash moves on whether or not the ad plays.
     */
    var adCallback: SizeFormatter? = null




    /**
     * Opens LanguageActivity while ActivityHelper reports no language set, otherwise
     * IntroActivity; both branches finish the splash so Back does not return to it.
     */
    fun launchNextScreen(activity: SplashActivity) {
        if (AdsState.isPremium()) {
            AppOpenManager.g().i = false
        }
        if (!ActivityHelper.isLanguageSet(activity)) {
            activity.startActivity(Intent(activity, LanguageActivity::class.java))
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, IntroActivity::class.java))
            activity.finish()
        }
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // A launcher MAIN intent delivered to a task that already has activities would stack a
        // second splash, so this one closes and skips the setup below.
        if (!isTaskRoot && intent.hasCategory("android.intent.category.LAUNCHER") && intent.action != null && intent.action == "android.intent.action.MAIN") {
            finish()
            return
        }

        // Set splash flag in AdManager
        AdManager.getInstance().isSplashAd = true

        adCallback = object : SizeFormatter() {
            override fun onAdClosed() {
                launchNextScreen(this@SplashActivity)
            }
            override fun onAdFailed() {
                launchNextScreen(this@SplashActivity)
            }
        }

        // ── Determine force update at initialization ──────────
        // Default is false — only true when remote config explicitly says so
        val remoteConfig = ConfigRegistry.getInstance()
            .get(ConfigSource::class.java)
            .getDefault()
        val parameterHandler = remoteConfig.parameterHandler
        // Starts true and is cleared by each branch below that lacks an explicit true: active
        // "false" gives false, no active value with a default of "true" keeps true, and a default
        // of "maybe" logs a warning and gives false.
        var forceUpdate = true
        // org.json getString throws JSONException when the key is missing or not convertible, and
        // that case counts as no active value.
        val activeConfigs = ConfigParser.getConfigs(parameterHandler.activeCache)
        val activeValue: String? = if (activeConfigs != null) {
            try {
                activeConfigs.values.getString("force_update")
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (activeValue != null && ConfigParser.TRUE_PATTERN.matcher(activeValue).matches()) {
            // An active value matching TRUE_PATTERN notifies listeners with the active configs and
            // leaves forceUpdate true.
            parameterHandler.notifyListeners(ConfigParser.getConfigs(parameterHandler.activeCache))
        } else if (activeValue != null && ConfigParser.FALSE_PATTERN.matcher(activeValue).matches()) {
            parameterHandler.notifyListeners(ConfigParser.getConfigs(parameterHandler.activeCache))
            forceUpdate = false
        } else {
            // Fall back to the default values
            val defaultConfigs = ConfigParser.getConfigs(parameterHandler.defaultCache)
            var defaultValue: String? = null
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.values.getString("force_update")
                } catch (e: JSONException) {
                }
            }
            if (defaultValue != null) {
                // Any default that is not true clears forceUpdate; only one matching neither
                // pattern also logs the warning.
                if (!ConfigParser.TRUE_PATTERN.matcher(defaultValue).matches()) {
                    if (!ConfigParser.FALSE_PATTERN.matcher(defaultValue).matches()) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "force_update")
                        )
                    }
                    forceUpdate = false
                }
            } else {
                // With no active or default value the flag falls back to false.
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", "force_update")
                )
                forceUpdate = false
            }
        }

        Log.e("TAG", "initView: $forceUpdate")

        // ── Create InAppUpdateManager right away ──
        inAppUpdate = InAppUpdateManager(this, forceUpdate, object : InAppUpdateCallback {
            // Runs when the update manager reports configuration ready; the changed-ads and
            // premium paths both end in launchNextScreen, directly or through adCallback.
            override fun onConfigReady() {
                if (!AdsState.isPremium()) {
                    // Non-premium flow
                    if (!AdConfig.getInstance().isAdsChanged) {
                        // Reset consent if the provider is not ready, then show the ad
                        val provider = AdConfigProvider.getInstance(this@SplashActivity)
                        // Consent that is no longer valid is reset before showAd, so the provider
                        // starts from cleared consent state.
                        if (!provider.isConsentValid()) {
                            provider.consentInformation.reset()
                        }
                        provider.showAd(
                            this@SplashActivity,
                            androidx.activity.b_2(this@SplashActivity, 5)
                        )
                    } else {
                        // Ads changed: show the splash ad now or after a delay
                        Log.e("TAG", "initView: AdsChange")
                        val adConfig = AdConfig.getInstance()
                        // Shows the splash ad once it is ready.
                        val iAdCallback = Runnable { AdManager.getInstance().showInterstitialSplash(this@SplashActivity, adCallback) }
                        // Stored on the shared AdConfig instance, so the runnable stays reachable
                        // after this method returns.
                        adConfig.iAdCallback = iAdCallback

                        // Ad already loaded on splash
                        if (adConfig.isAdLoadedOnSplash) {
                            // When the ad is already loaded it is shown at once and isAdsChanged
                            // stays true; otherwise the same runnable fires after 5000 ms.
                            iAdCallback.run()
                            adConfig.isAdsChanged = true
                        } else {
                            // Otherwise wait before loading
                            Handler().postDelayed(
                                iAdCallback,
                                5000
                            )
                        }
                    }
                } else {
                    // Premium flow
                    Log.e("TAG", "initView: unAdsChange")
                    // Premium users get no ad; the splash holds for 3000 ms and then moves on.
                    Handler().postDelayed(
                        { launchNextScreen(this@SplashActivity) },
                        3000
                    )
                }
            }

            override fun onClosed() {
                // Called from onActivityResult when the update flow ends without RESULT_OK, which
                // closes the splash.
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result for the update request, such as the user cancelling, goes to the
        // callback's onClosed, which finishes this activity.
        if (requestCode == inAppUpdate.requestCode && resultCode != Activity.RESULT_OK) {
            inAppUpdate.callback.onClosed()
        }
    }

    /**
     * The locale is set before super.onCreate, so the base class's onCreate runs with it already
     * in place. An empty saved value stores "en" for later launches but leaves this launch's
     * configuration unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set language - use saved language or default to English
        val savedLanguage = Preferences.sharedPreferences.getString("language_config", "")
        if (TextUtils.isEmpty(savedLanguage)) {
            // Check if device language is in available languages list
            val deviceLanguage = resources.configuration.locale.language
            val languages = LanguageConstants.LANGUAGES
            languages.count { it.language == deviceLanguage }
            // First launch - default to English
            Preferences.sharedPreferences.edit()
                .putString("language_config", "en")
                .apply()
        } else {
            // Saved language exists - apply it
            val locale = Locale(savedLanguage!!)
            // Sets both the process default locale and this activity's resource configuration to
            // the saved language code.
            Locale.setDefault(locale)
            val resources = getResources()
            val configuration = Configuration(resources.configuration)
            configuration.locale = locale
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister update listener
        if (::inAppUpdate.isInitialized) {
            // Removes the manager from the app update manager's listeners, so it is not called
            // after this activity is destroyed.
            inAppUpdate.appUpdateManager.unregisterListener(inAppUpdate)
        }
        // A dialog still showing on a destroyed activity would leak its window, so it is dismissed
        // here as well as in onStop.
        val adManager = AdManager.getInstance()
        val dialog = adManager.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Query the current app update state
        val updateInfoTask = inAppUpdate.appUpdateManager.appUpdateInfo
        val stateListener = UpdateStateListener(inAppUpdate)
        val successListener = ConsumerListener(stateListener)
        // A task that has already finished calls the listener at once.
        updateInfoTask.addOnSuccessListener(successListener)

        // Show the splash interstitial after a short delay
        val adManager = AdManager.getInstance()
        val callback = adCallback
        // While AdManager reports an ad showing, the interstitial is requested again 1000 ms later
        // on the main thread with the same adCallback.
        if (adManager.isAdShowing) {
            Handler(mainLooper).postDelayed({
                adManager.showInterstitialSplash(this, callback)
            }, 1000)
        }
    }

    override fun onStop() {
        super.onStop()
        val adManager = AdManager.getInstance()
        val dialog = adManager.dialog
        // Dismisses the ad manager's dialog whenever the splash leaves the screen, not only when
        // it is destroyed.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
