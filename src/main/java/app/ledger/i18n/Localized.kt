package app.ledger.i18n

import app.language.Strings

/** [Strings.translate] under the name the recurring transaction form imports it by. */
fun localized(text: String, vararg args: Any?): String = Strings.translate(text, *args)
