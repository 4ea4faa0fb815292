package app.ledger.domain

import app.finance.CurrencyFormatter
import app.finance.UpiLinks

/** The amount fields' input cleaning (ActionDispatcher): CurrencyFormatter's sanitizeAmount in the currency's digits. */
object WalletFormatters {
    @JvmStatic
    fun sanitizeAmount(raw: String, currency: String, decimalPlaces: Int? = null): String =
        CurrencyFormatter.sanitizeAmount(raw, currency, decimalPlaces = decimalPlaces)
}

/** Whether this is a UPI id (UpiLinks' shape check). */
fun String.isValidUpiId(): Boolean = UpiLinks.isValidUpiId(this)
