package app.ledger.ui

/**
 * Balance and credit limit are whole Long counts, never fractional.
 */
data class AccountForm(
    val name: String,
    val institution: String,
    val type: String,
    val currency: String,
    val balanceMinor: Long,
    val lastFour: String,
    val creditLimitMinor: Long,
    val excludeFromStats: Boolean,
) {
    /** The names SettingsActions.saveAccountAction reads: an active account counts in the stats. */
    val balance get() = balanceMinor
    val creditLimit get() = creditLimitMinor
    val isActive get() = !excludeFromStats
}
