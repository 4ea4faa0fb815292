package app.language

/** A selectable app language. [tag] is a language code; "" means follow the phone's language. */
data class AppLanguage(val tag: String, val label: String)
