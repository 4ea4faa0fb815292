package app.ledger.model

/** The transaction form's state in app.layout.SwitchLambda (tag 28, the edit sheet's field setter): the draft [TransactionEntity]. */
typealias FormState = TransactionEntity
