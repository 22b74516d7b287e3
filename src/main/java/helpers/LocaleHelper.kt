/*
 * Switches the app's language at run time: applyLocale reads the saved code and hands it to
 * setLocale, which changes the default Locale and the context's resources.
 */
package helpers

import android.content.Context
import android.content.res.Configuration
import prefs.Preferences
import java.util.Locale

/**
 * Puts a language code ("en", "vi") into a context's resources, so strings load in that language.
 */
object LocaleHelper {

    // Null or an empty code leaves the resources as they are
    @JvmStatic
    fun setLocale(context: Context, language: String?) {
        if (language.isNullOrEmpty()) return
        val locale = Locale(language)
        // Process-wide, so Locale-aware formatting elsewhere follows the chosen language too.
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // Changes the resources in place: strings loaded after this call use the new locale, while
        // views already inflated keep their text.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    // Applies the saved choice ("language_config") to the context
    @JvmStatic
    fun applyLocale(context: Context) {
        setLocale(context, Preferences.sharedPreferences.getString("language_config", ""))
    }
}
