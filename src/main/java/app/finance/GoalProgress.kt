package app.finance

import app.ledger.model.SavingsGoalEntity

/** A goal with its progress and the remaining base-currency amount. */
data class GoalProgress(
    val goal: SavingsGoalEntity,
    val savedBaseMinor: Long,
    val targetBaseMinor: Long,
    val remainingBaseMinor: Long,
    val ratio: Float,
    val percent: Int,
)
