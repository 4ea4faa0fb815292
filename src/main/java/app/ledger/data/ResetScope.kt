package app.ledger.data

/** The reset sheet's sections (ReservedNames) under the name the settings screen reads them by. */
typealias ResetScope = app.ledger.model.ReservedNames
