package app.finance

/**
 * [NumberFormats.normalizeDecimal] under the argument name CurrencyFormatter.parseMinorUnits passes: a currency
 * without decimals reads its commas as grouping.
 */
fun NumberFormats.normalizeDecimal(raw: String, preferCommaDecimal: Boolean, noDecimals: Boolean): String =
    normalizeDecimal(raw, preferCommaDecimal, allowThousands = noDecimals)
