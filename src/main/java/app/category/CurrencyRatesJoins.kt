package app.category

import app.finance.CurrencyRates

/** The active currency table under the name the account sheet's currency menu reads it by (AccountSheet). */
val CurrencyRates.rates: Map<String, Double> get() = rateTable
