/*
 * Schedules auto-payments for one budget item, looked up by key as an account id, at every due
 * date up to untilMs. It returns how many scheduleAutoPayment calls returned true. A deleted item,
 * a non-positive amount or a missing active reminder returns 0 with nothing scheduled. Otherwise
 * the pending item is inserted afterwards, whatever the count.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.finance.nextDueDate
import java.util.Calendar

class NudgeScheduleJob(
    private val untilMs: Long,
    private val database: LedgerDatabase,
    private val key: String,
    private val force: Boolean
) {
    suspend fun run(): Int {
        val item = database.budgetDao().findByAccountId(key)
            ?.takeIf { it.deletedAtEpochMs == null }
            ?.takeIf { it.amountMinor > 0L }
            ?: return 0
        val reminder = database.findActiveByName(item) ?: return 0
        val firstOccurrence = item.nextDueAtEpochMs
        // A stored anchor day of 0 or below falls back to the day of month of the first
        // occurrence.
        var anchorDay = item.anchorDay.takeIf { it > 0 } ?: Calendar.getInstance()
            .apply { timeInMillis = firstOccurrence }
            .get(Calendar.DAY_OF_MONTH)
        val scheduledOccurrences = buildList {
            var due = firstOccurrence
            // The loop stops after 600 dates or when nextDueDate fails to advance, so a bad
            // cadence cannot loop forever.
            while (due <= untilMs && size < 600) {
                add(due)
                val next = nextDueDate(anchorDay, due, item.cadence)
                if (next <= due) break
                due = next
            }
        }
        val scheduled = scheduledOccurrences.count { due ->
            database.scheduleAutoPayment(
            item = item,
            reminder = reminder,
            occurrenceAtEpochMs = due,
            untilMs = untilMs,
            nowMs = untilMs,
            runBalanceCheck = false
        ) }
        database.insertPendingItem(item, untilMs, force)
        return scheduled
    }
}
