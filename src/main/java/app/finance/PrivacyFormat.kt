package app.finance

/** An amount as formatMoney gives it, hidden when [privacyMode] is on (the home and holding cards' spelling). */
fun CurrencyFormatter.format(minorUnits: Long, currency: String, privacyMode: Boolean): String =
    formatMoney(minorUnits, currency, masked = privacyMode)

/** A gain or loss with its sign when [signed], hidden when [masked]. */
fun CurrencyFormatter.formatDelta(minorUnits: Long, currency: String, signed: Boolean, masked: Boolean): String =
    formatMoney(minorUnits, currency, showSign = signed, masked = masked)

/** Typed amount text kept to the currency's decimal places (CurrencyFormatter.sanitizeAmount). */
fun String.sanitizeAmount(currency: String, decimalPlaces: Int?): String =
    CurrencyFormatter.sanitizeAmount(this, currency, decimalPlaces = decimalPlaces)
