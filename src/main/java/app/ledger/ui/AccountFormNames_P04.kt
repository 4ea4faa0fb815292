package app.ledger.ui

/** The account form's values as the form's save (TransactionRowAction) builds them: [AccountForm]. */
typealias AppTransaction = AccountForm
