package app.common

/** The invented holder name the ledger's button contents (ButtonContentLambda) use for the shared helpers (delete icon). */
typealias CollectionUtils = app.util.CollectionUtils
