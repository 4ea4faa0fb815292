package app.language

/** Strings.translate under the top-level names the category screens import. */
fun localize(text: String, vararg args: Any?): String = Strings.translate(text, *args)

fun localized(text: String, vararg args: Any?): String = Strings.translate(text, *args)
