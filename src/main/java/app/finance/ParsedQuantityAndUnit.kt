package app.finance

/** A normalized numeric quantity plus an optional standard unit. */
data class ParsedQuantityAndUnit(val quantityValue: Double?, val quantityUnit: String?, val label: String)
