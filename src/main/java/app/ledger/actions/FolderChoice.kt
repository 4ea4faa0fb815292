package app.ledger.actions

/**
 * A plain value holder; as a data class, equality covers all three fields.
 */
data class FolderChoice(val folder: String, val passphrase: String, val found: String) { }
