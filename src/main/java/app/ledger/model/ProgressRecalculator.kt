package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/**
 * Recomputes every debt's remaining balance and every goal's saved amount from the
 * transactions filed under them, on top of each row's optional opening amount.
 *
 * A debt whose remaining balance reaches zero is CLOSED, otherwise ACTIVE. A goal
 * whose saved amount meets a positive target is REACHED; a goal that was REACHED
 * and no longer meets it goes back to ACTIVE. Only rows whose figure or status
 * changed are written back, marked as pending sync.
 */
object ProgressRecalculator {

    suspend fun recalculate(database: LedgerDatabase) {
        // Runs before any sum below is read, so both loops see its result.
        database.refreshBalances()

        // ── Every debt's standing ────────────────────────────────────────────
        val repaidByDebt = database
            .groupTransactionsByKind("DEBT_REPAYMENT")
        for (debt in database.transactionDao().loadAll()) {
            val opening = debt.openingBalanceMinor ?: 0L
            val repaid = opening + database.sumBalancesFor(debt.personName, repaidByDebt[debt.id])
            // Clamped to 0..dueAtEpochMs, or to 0 when that is negative. For example, 10_000 -
            // 12_500 gives 0, so an overpaid debt closes.
            val remaining = (debt.dueAtEpochMs - repaid).coerceIn(0L, maxOf(0L, debt.dueAtEpochMs))
            val status = if (remaining == 0L) "CLOSED" else "ACTIVE"
            // Unchanged rows are skipped, so they are not rewritten or marked pending sync.
            if (remaining == debt.direction && status == debt.status) continue
            database.transactionDao().update(
                debt.copy(direction = remaining, status = status, pendingSync = true),
            )
        }

        // ── Every goal's savedAmountMinor ───────────────────────────────────────────────
        val savedByGoal = database.groupTransactionsByKind("GOAL")
        for (goal in database.goalDao().loadAll()) {
            val unlinked = goal.unlinkedSavedMinor ?: 0L
            // Saved never goes below zero, even when the summed transactions are negative.
            val saved = maxOf(
                0L,
                unlinked + database.sumBalancesFor(goal.currency, savedByGoal[goal.id]),
            )
            val target = goal.targetAmountMinor
            // A target of zero or less can never be REACHED.
            val completedByTarget = target > 0 && saved >= target
            val status = when {
                completedByTarget -> "REACHED"
                // Only REACHED falls back to ACTIVE. Any other status is kept as it is.
                goal.status == "REACHED" -> "ACTIVE"
                else -> goal.status
            }
            if (saved == goal.savedAmountMinor && status == goal.status) continue
            database.goalDao().update(
                goal.copy(savedAmountMinor = saved, status = status, pendingSync = true),
            )
        }
    }
}
