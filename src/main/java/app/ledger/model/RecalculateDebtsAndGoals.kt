/*
 * Fills in missing cached figures. Each debt with no outstanding balance gets the amount paid out
 * minus the repayments found for it, never below zero. Each goal with no unlinked saved amount
 * gets its saved amount minus what accounts transferred to it. Rows that already hold a value are
 * left alone.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

class RecalculateDebtsAndGoals(
    private val database: LedgerDatabase
) {
    // Fills in the cached balances of debts and goals that have not been computed yet.
    suspend fun run() {
        val debtsWithoutBalance = database.transactionDao()
            .getAll()
            .filter { it.outstandingMinor == null }

        if (debtsWithoutBalance.isNotEmpty()) {
            // Fetched once, and only when some debt needs it.
            val repaymentFunding = database.neutralItems("DEBT_REPAYMENT")
            debtsWithoutBalance.forEach { debt ->
                val paidOut = debt.amountMinor - debt.remainingMinor
                // Amount 1000 with 400 remaining gives 600 paid out; repayments of 250 leave 350,
                // while repayments of 700 are clamped to 0.
                val remaining = (paidOut - database.sumBalancesFor(debt.currencyCode, repaymentFunding[debt.id])).coerceAtLeast(0L)
                database.transactionDao().update(debt.copy(outstandingMinor = remaining))
            }
        }

        val goals = database.goalDao().getAll().filter { it.unlinkedSavedMinor == null }
        if (goals.isEmpty()) return
        val transferredByGoalId = database.neutralItems("GOAL")
        goals.forEach { goal ->
            val fromAccounts = database.sumBalancesFor(goal.currencyCode, transferredByGoalId[goal.id])
            database.goalDao().update(
                goal.copy(
                    unlinkedSavedMinor = goal.savedAmountMinor - fromAccounts
                )
            )
        }
    }
}
