package app.language

import java.util.Locale

/** The app language's locale under the getter name the lowered screens call it by. */
fun LanguageManager.getCurrentLocale(): Locale = currentLocale
