package i18n

import app.language.Strings

/** The app's translation of [text] (Strings.tr), under the name lowered files import it by. */
fun tr(text: String): String = Strings.tr(text)
