/*
 * Pairs an account with counts of its transactions and planned items.
 */
package app.ledger.model

data class AccountDeletionImpact(
    val account: AccountEntity,
    val transactionCount: Int,
    val plannedCount: Int
)
