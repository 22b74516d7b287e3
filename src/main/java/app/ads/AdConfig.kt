/*
 * A single in-memory object holding ad flags that the splash and language screens share. Its
 * values reset when the process restarts.
 */
package app.ads

/**
 * The ad switches the splash and language screens read. They keep their defaults here (remote
 * config answers with its defaults): the splash takes the consent-then-interstitial path.
 */
class AdConfig {
    /** The splash takes the "ads changed" path, which waits for iAdCallback. */
    @JvmField
    var isAdsChanged = false

    /** Run when the splash ad of the "ads changed" path is ready. */
    @JvmField
    var iAdCallback: Runnable? = null

    /** The splash ad of the "ads changed" path has already loaded. */
    @JvmField
    var isAdLoadedOnSplash = false

    /** The language screen's collapsible banner is turned off. */
    @JvmField
    var adsDisabled = false

    companion object {
        private var instance: AdConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AdConfig = instance ?: AdConfig().also { instance = it }
    }
}
