package app.language

/** A selectable app language. [tag] is a language code; "" means follow the phone's language. */
data class AppLanguage(val tag: String, val label: String)

/** The tag and label under the names the settings' preferences group reads (SettingsContent2). */
val AppLanguage.code: String get() = tag
val AppLanguage.displayName: String get() = label
