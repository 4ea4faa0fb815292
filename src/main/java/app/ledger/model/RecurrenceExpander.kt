/*
 * Turns due auto-pay budget plans into scheduled payments up to a cutoff time and advances each
 * plan's next due date. Plans are skipped when they are deleted, not auto-pay, non-positive in
 * amount or not yet due. A plan whose account cannot be found has auto-pay switched off. For the
 * rest, the code lists due dates from the anchor day and cadence, schedules each one, and saves
 * the new due date and anchor day. It returns how many scheduling calls succeeded.
 */
package app.ledger.model

import app.finance.AnalyticsCalculator
import app.finance.FinanceUtils
import com.raltezo.app.data.local.LedgerDatabase
import java.util.Calendar

object RecurrenceExpander {
    suspend fun expand(database: LedgerDatabase, cutoff: Long): Int {
        var created = 0

        for (plan in database.budgetDao.getAll()) {
            if (plan.deletedAtEpochMs != null || !plan.autoPay || plan.amountMinor <= 0L || plan.nextDueAtEpochMs > cutoff) {
                continue
            }

            // 1. Try to find the account
            val account = database.findActiveByName(plan)

            // 2. Without an account, auto-pay is switched off for this plan
            if (account == null) {
                // The update time moves forward by exactly 1 ms from the plan's own value, not to
                // the current time.
                val updated = plan.copy(
                    autoPay = false,
                    pendingSync = false,
                    updatedAtEpochMs = plan.updatedAtEpochMs + 1L
                )
                database.budgetDao.upsert(updated)
                continue
            }

            var nextOccurrence = plan.nextDueAtEpochMs
            // An anchor day of zero or less falls back to the day of month of the current due
            // date, e.g. 31 for a date on the 31st, and this value is saved on the plan below.
            val effectiveAnchorDay = if (plan.anchorDay > 0) {
                plan.anchorDay
            } else {
                Calendar.getInstance().apply { timeInMillis = nextOccurrence }.get(Calendar.DAY_OF_MONTH)
            }

            val dueDates = mutableListOf<Long>()

            // 3. Generate all due/overdue dates, limited to 600 iterations
            while (nextOccurrence <= cutoff && dueDates.size < 600) {
                dueDates.add(nextOccurrence)
                val computed = AnalyticsCalculator.nextDueDate(effectiveAnchorDay, nextOccurrence, plan.cadence)
                // A computed date that does not move forward stops the loop, which would otherwise
                // run to the 600 cap.
                if (computed <= nextOccurrence) break
                nextOccurrence = computed
            }

            // More than two pending dates: the plan is left untouched
            if (dueDates.size > 2) {
                continue
            }

            for (dueDate in dueDates) {
                // The count rises only when scheduleAutoPayment returns true.
                if (database.scheduleAutoPayment(plan, account, dueDate, cutoff, dueDate, true)) {
                    created += 1
                }
            }

            // The stored due date comes from FinanceUtils for the cutoff, not from the date where
            // the loop stopped.
            val newNextDue = FinanceUtils.nextOccurrence(plan, cutoff)
            val updated = plan.copy(
                nextDueAtEpochMs = newNextDue,
                anchorDay = effectiveAnchorDay,
                pendingSync = false,
                updatedAtEpochMs = plan.updatedAtEpochMs + 1L,
            )
            database.budgetDao.upsert(updated)
        }

        return created
    }
}
