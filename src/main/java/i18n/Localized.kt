package i18n

/** = app.language's localized (app/ui/ScreenSlotContent.kt). */
fun localized(text: String): String = app.language.localized(text)
