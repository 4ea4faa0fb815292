package app.model

/** The reset sheet's data sections (ReservedNames) under the name the section count label imports. */
typealias DataSection = app.ledger.model.ReservedNames
