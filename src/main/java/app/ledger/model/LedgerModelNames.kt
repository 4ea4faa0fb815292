package app.ledger.model

// The entities and the reset sections under the names the shared dispatcher (app/ledger/ui/ActionDispatcher.kt) uses.
typealias Account = AccountEntity
typealias Debt = DebtEntity
typealias Holding = HoldingEntity
typealias SavingsGoal = SavingsGoalEntity
/** The reset sheet's data sections (its select-all and per-section toggles). */
typealias TxType = ReservedNames
