package app.language

import android.content.Context
import java.util.Locale

/**
 * Process-wide translation store. The table for "en" is empty.
 */
object LanguageManager {
    val supportedLanguages: List<AppLanguage> = listOf(
        AppLanguage("", "Same as phone"),
        AppLanguage("en", "English"),
        AppLanguage("hi", "हिन्दी"),
    )

    /** The same list under the name the settings' preferences group reads (SettingsContent2). */
    val languages: List<AppLanguage> get() = supportedLanguages

    /** Languages with a bundled translation table; any other language falls back to "en". */
    val fontLanguages: Set<String> = setOf("hi")

    /** Translation table for the current language. Empty for "en". */
    @Volatile
    var translations: Map<String, String> = emptyMap()
        private set

    @Volatile
    var currentLanguage: String = "en"
        private set

    private val cache = HashMap<String, Map<String, String>>()

    /**
     * Set the active language. A blank [chosen] (the "Same as phone" option) follows the device locale.
     * A language outside [fontLanguages] falls back to English.
     */
    fun setLanguage(context: Context, chosen: String) {
        // The device language is read on every call, so the "Same as phone" option picks up a
        // changed default locale.
        val deviceLang = Locale.getDefault().language
        val effective = when {
            chosen.isBlank() -> deviceLang
            else -> chosen
        }
        // The lock guards the plain HashMap and makes translations and currentLanguage change
        // together.
        synchronized(this) {
            // A device language of "fr" resolves to "en".
            val resolved = if (effective in fontLanguages) effective else "en"
            translations = if (resolved == "en") emptyMap() else cache.getOrPut(resolved) {
                loadTranslations(context, resolved)
            }
            currentLanguage = resolved
        }
    }

    /** Locale matching [currentLanguage]. */
    val currentLocale: Locale get() = if (currentLanguage == "hi") Locale("hi", "IN") else Locale.US

    /**
     * A missing or unreadable asset yields an empty map. getOrPut caches it, so the load is not
     * retried.
     */
    private fun loadTranslations(context: Context, lang: String): Map<String, String> = runCatching {
        context.assets.open("i18n/$lang.tsv").bufferedReader().useLines { lines ->
            parseTsv(lines)
        }
    }.getOrElse { emptyMap() }

    private fun parseTsv(lines: Sequence<String>): Map<String, String> =
        lines.filter { line -> !line.startsWith("#") }.map { line ->
            val tab = line.indexOf('\t')
            // Lines with no tab or an empty key are dropped. For a repeated key, toMap keeps the
            // last value.
            if (tab <= 0) null else line.substring(0, tab).replace("\\n", "\n") to line.substring(tab + 1).replace("\\n", "\n")
        }.filterNotNull().toMap()

    /** The locale of the chosen language (app/category/ComposeContentLambda.kt's date label). */
    @JvmStatic @JvmName("localeOfLanguage") fun getCurrentLocale(): Locale = currentLocale

    /** The same locale as a call (the story card's row dates). */
    fun currentLocale(): Locale = currentLocale
}
