package app.ledger.language

import app.language.Strings

/** [Strings.translate] under the name the settings screen imports it by. */
fun translate(text: String, vararg args: Any?): String = Strings.translate(text, *args)
