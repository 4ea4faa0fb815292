/*
 * Pairs the set of cleared data sections with a full-reset flag.
 */
package app.ledger.model

data class ClearSelectedDataResult(
    val clearedSections: Set<ClearableDataSection>,
    val fullReset: Boolean,
)
