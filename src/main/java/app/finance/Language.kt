package app.finance

/** The voice of the nudge, reminder and forecast texts: [PLAIN_ENGLISH] and [PLAIN_HINDI] are the plain labels. */
enum class Language {
    HINGLISH,
    ENGLISH,
    HINDI,
    PLAIN_ENGLISH,
    PLAIN_HINDI,
}
