package app.ledger.ui

/** The names SettingsActions.saveAccountAction reads the account form by: an active account counts in the stats. */
val AccountForm.balance get() = balanceMinor
val AccountForm.creditLimit get() = creditLimitMinor
val AccountForm.isActive get() = !excludeFromStats

/** The account form's values as the form's save (TransactionRowAction) builds them: [AccountForm]. */
typealias AppTransaction = AccountForm
