package app.finance

/**
 * The voice of the nudge, reminder and forecast texts: [PlainEnglish] and [PlainHindi] are the plain labels.
 * The entries carry the names ReminderTexts' tables switch on; the companion gives the same entries under the
 * names the other files use (ForecastCards: ENGLISH_INDIA and HINDI_LABELS for the plain labels).
 */
enum class Language {
    Hinglish,
    English,
    Hindi,
    PlainEnglish,
    PlainHindi;

    /** The voice as the settings store it ("PLAIN_ENGLISH"). */
    val key: String get() = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()

    companion object {
        @JvmField val HINGLISH = Hinglish
        @JvmField val ENGLISH = English
        @JvmField val HINDI = Hindi
        @JvmField val PLAIN_ENGLISH = PlainEnglish
        @JvmField val PLAIN_HINDI = PlainHindi
        @JvmField val ENGLISH_INDIA = PlainEnglish
        @JvmField val HINDI_LABELS = PlainHindi
    }
}
