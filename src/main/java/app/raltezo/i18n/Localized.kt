package app.raltezo.i18n

import app.language.Strings

/** [Strings.localized] under the name the navigation drawer imports it by. */
fun localized(text: String, vararg args: Any?): String = Strings.localized(text, *args)
