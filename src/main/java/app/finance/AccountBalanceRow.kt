/*
 * Holds one account's display fields, currency, native and base balances, liability flag and share
 * ratio.
 */
package app.finance

data class AccountBalanceRow(
    val id: String,
    val name: String,
    val accountType: String,
    val typeLabel: String?,
    val currency: String,
    val nativeBalanceMinor: Long,
    val baseBalanceMinor: Long,
    val isLiability: Boolean,
    val shareRatio: Float
)
