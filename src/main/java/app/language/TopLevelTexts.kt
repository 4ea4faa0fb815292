package app.language

/** [Strings.translate] under the top-level names some screens import it by (`app.language.localized`, `localize`). */
fun localized(text: String, vararg args: Any?): String = Strings.translate(text, *args)

fun localize(text: String, vararg args: Any?): String = Strings.translate(text, *args)

fun tr(text: String, vararg args: Any?): String = Strings.translate(text, *args)

/** [Strings.translate] of the text itself (AccountTypes.displayName: `"Savings".translate()`). */
fun String.translate(): String = Strings.translate(this)
