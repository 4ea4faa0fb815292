package app.model

/** The holding card's name for a stored holding. */
typealias Holding = app.ledger.model.HoldingEntity
