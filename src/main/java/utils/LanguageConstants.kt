/*
 * A fixed list of LanguageModel entries, each pairing a code for LocaleHelper.setLocale with a
 * display name.
 */
package utils

import app.language.LanguageModel

/**
 * The languages the language screen lists, each named in its own language.
 */
object LanguageConstants {

    /**
     * A read-only List, exposed to Java callers as a static field through JvmField.
     */
    @JvmField
    val LANGUAGES: List<LanguageModel> = listOf(
        LanguageModel("en", "English"),
        LanguageModel("es", "Español"),
        LanguageModel("fr", "Français"),
        LanguageModel("de", "Deutsch"),
        LanguageModel("pt", "Português"),
        LanguageModel("hi", "हिन्दी"),
        LanguageModel("vi", "Tiếng Việt"),
        LanguageModel("ja", "日本語"),
        LanguageModel("ko", "한국어"),
    )
}
