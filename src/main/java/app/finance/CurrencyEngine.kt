package app.finance

/** The currency conversion under the name SaveLoanTransaction calls (CurrencyRates). */
typealias CurrencyEngine = CurrencyRates
