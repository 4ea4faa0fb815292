package app.language

/** Strings.localized under the top-level name the basket sheet calls (BasketPaymentSheet). */
fun localized(text: String, vararg args: Any?): String = Strings.localized(text, *args)
