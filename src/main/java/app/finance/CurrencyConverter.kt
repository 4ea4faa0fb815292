package app.finance

/** The rate table's conversion under the name the payment card calls it by. */
typealias CurrencyConverter = CurrencyRates
