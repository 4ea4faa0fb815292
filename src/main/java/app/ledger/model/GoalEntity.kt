package app.ledger.model

/** The savings goal row under the name the lowered screens use. */
typealias GoalEntity = SavingsGoalEntity
