package i18n

import app.language.Strings

/** Strings.translate under the name the category row card imports. */
fun tr(text: String, vararg args: Any?): String = Strings.translate(text, *args)
