package app.ui

import app.language.Strings

/** A user-facing text in the app's language. */
fun uiText(text: String): String = Strings.translate(text)
