package app.language

/**
 * A language the app offers: its code ("en") and its name as shown in the list.
 */
data class LanguageModel(val language: String, val name: String)
