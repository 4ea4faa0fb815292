package app.finance

import com.raltezo.app.data.local.LedgerDatabase

/** A planned bill's next due date after [fromEpochMs] on its anchor day and cadence (LedgerDatabase.nextDueDate). */
object DueDates {
    fun nextDueDate(anchorDay: Int, fromEpochMs: Long, cadence: String): Long = LedgerDatabase.nextDueDate(anchorDay, fromEpochMs, cadence)
}

/**
 * The question PlannedPaymentCoroutine.schedule raises for a bill with [occurrenceCount] due dates already past:
 * record them ([askFirst] asks before paying).
 */
data class AutoPayPrompt(
    val billId: String,
    val billTitle: String,
    val occurrenceCount: Int,
    val amountMinor: Long,
    val currency: String,
    val askFirst: Boolean,
)
