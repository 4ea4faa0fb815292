package app.ledger.data

/** The transaction an entry form edits (saveKeyboardActions): a stored transaction. */
typealias TransactionRecord = app.ledger.model.TransactionEntity
