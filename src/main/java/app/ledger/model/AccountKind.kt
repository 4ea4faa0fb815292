package app.ledger.model

/** What deleting a category does with the records that use it. */
enum class AccountKind : DeleteStrategy {
    REASSIGN_TO_TARGET,
    PRESERVE_HISTORICAL_REFERENCE,
}
