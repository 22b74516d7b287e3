package preferences

internal class UpdateDataCoroutine(private val transform: suspend (Preferences) -> Preferences) {
    suspend fun run(prefs: Preferences): Preferences {
        // Throws ClassCastException unless transform returns MutablePreferences.
        return transform(prefs).apply {
            (this as MutablePreferences).frozen.set(true)
        }
    }
}
