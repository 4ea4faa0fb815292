/*
 * One recurring debt line with its amount and monthly equivalent.
 */
package app.finance

data class RecurringDebtRow(
    val id: String,
    val title: String,
    val subtitle: String,
    val balanceOrAmountMinor: Long,
    val monthlyEquivalentMinor: Long,
    val isAccountDebt: Boolean,
)
