/*
 * Carries a budget's spending progress: spent, remaining, completion ratio and an on-track flag.
 */
package app.finance

import app.ledger.model.BudgetEntity

data class BudgetProgress(
    val budget: BudgetEntity,
    val spentMinor: Long,
    val remainingMinor: Long,
    val ratio: Float,
    val onTrack: Boolean,
)
