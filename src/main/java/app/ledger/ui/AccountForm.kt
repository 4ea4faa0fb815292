/*
 * Immutable value holder for one account form's fields, compared by value.
 */
package app.ledger.ui

data class AccountForm(
    val name: String,
    val institution: String,
    val type: String,
    val currency: String,
    val balanceMinor: Long,
    val lastFour: String,
    val creditLimitMinor: Long,
    val excludeFromStats: Boolean,
)
