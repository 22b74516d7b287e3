package preferences

internal class EditPreferencesCoroutine(private val transform: suspend (MutablePreferences) -> Unit) {
    suspend fun run(prefs: Preferences): MutablePreferences {
        // The copy starts unfrozen so the transform can edit it.
        return MutablePreferences(prefs.asMap().toMutableMap(), false).apply {
            transform(this)
        }
    }
}
