package app.ledger.ui

import app.finance.CurrencyFormatter

/** formatMoney for the save button's label (SaveButtonContent), whose currency field is nullable across its modes. */
fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String?): String = formatMoney(minorUnits, currency.orEmpty())
