package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity

// The helpers app/ledger/ui/AnalyticsScreen.kt names, under the names the code holds them by.

/** The records the analytics count: without the transfers that leave the accounts counted (CategoryTree). */
fun filterVisibleTransactions(transactions: List<TransactionEntity>, accounts: List<AccountEntity>) =
    CategoryTree.excludeOutOfScopeTransfers(transactions, accounts)

fun isFxRateKnown(currency: String) = CurrencyRates.isKnownCurrency(currency)

fun formatMinorPlain(minor: Long, currency: String) = CurrencyFormatter.formatAmount(minor, currency)

fun parseMinor(text: String, currency: String) = CurrencyFormatter.parseMinorUnitsLocale(text, currency)

fun toBaseMinor(minor: Long, currency: String, baseCurrency: String) = CurrencyRates.convert(minor, currency, baseCurrency)
