package app.coroutine

import app.language.Strings

/** The invented name of the app's text lookup as the safe-to-spend card calls it: Strings.localize. */
object TextLocalizer {
    @JvmStatic
    fun localize(text: String, vararg args: Any?): String = Strings.localize(text, *args)
}
