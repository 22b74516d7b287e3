package preferences

import androidx.datastore.preferences.core.Preferences

internal class UpdateDataCoroutine(private val transform: suspend (Preferences) -> Preferences) {
    suspend fun run(prefs: Preferences): Preferences {
        // The store keeps a frozen copy, so the result can no longer be edited.
        return transform(prefs).toPreferences()
    }
}
