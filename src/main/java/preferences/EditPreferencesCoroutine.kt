package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class EditPreferencesCoroutine(private val transform: suspend (MutablePreferences) -> Unit) {
    suspend fun run(prefs: Preferences): MutablePreferences {
        // The copy starts unfrozen so the transform can edit it.
        return prefs.toMutablePreferences().apply {
            transform(this)
        }
    }
}
