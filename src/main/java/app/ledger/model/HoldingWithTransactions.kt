package app.ledger.model

/** The portfolio screen's holdings list element: a stored holding. */
typealias HoldingWithTransactions = HoldingEntity
