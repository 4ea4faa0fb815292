package app.language

/** A supported language (AppLanguage) under the name the profile setup reads it by. */
typealias Language = AppLanguage

/** The chosen language's tag as the profile setup reads it. */
val LanguageManager.currentCode: String get() = currentLanguage
