package app.ledger.model

/** A currency the amounts of a list are shown in, by its code. */
data class CurrencyOption(val code: String)
