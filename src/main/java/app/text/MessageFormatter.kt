package app.text

import app.language.Strings

/** The app's texts formatted in the current language ([Strings.format]) under the name the planned payment actions call it by. */
object MessageFormatter {
    @JvmStatic
    fun format(text: String, vararg args: Any?): String = Strings.format(text, *args)
}
