/*
 * sharedPreferences is looked up on every read, not cached, and needs Koin started with a Context
 * before its first use.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/**
 * The app's "data" preferences (chosen language under "language_config", action counters), read
 * through the application context that Koin holds.
 */
object Preferences {

    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = GlobalContext.get().get<Context>().getSharedPreferences("data", Context.MODE_PRIVATE)
}
