package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/**
 * The scheduled entry that app/ledger/actions/AddScheduledEntryAction.kt builds under its own field names, as the
 * planned payment this ledger stores: [category] is the category id, [entryType] the cadence (MONTHLY when none,
 * as the planned bill dialog saves), [direction] the transaction type, [occurredAtEpochMs] the next due date,
 * [recurringDay] the anchor day, and a recurring entry is one the expander books by itself when due (auto-pay).
 * A planned payment keeps no source account, so [sourceAccountId] is not stored.
 */
fun LedgerEntry(
    id: String,
    accountId: String? = null,
    title: String = "",
    category: String? = null,
    amountMinor: Long,
    entryType: String? = null,
    direction: String = "EXPENSE",
    @Suppress("UNUSED_PARAMETER") sourceAccountId: String? = null,
    occurredAtEpochMs: Long,
    isRecurring: Boolean = false,
    createdAtEpochMs: Long,
    updatedAtEpochMs: Long,
    recurringDay: Int,
): PlannedPaymentEntity = PlannedPaymentEntity(
    id = id, accountId = accountId, categoryId = category, title = title, amountMinor = amountMinor, txType = direction,
    cadence = entryType ?: "MONTHLY", nextDueAtEpochMs = occurredAtEpochMs, autoPay = isRecurring,
    createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs, anchorDay = recurringDay,
)

/** Books every auto-pay planned payment due by [now] (RecurrenceExpander); returns how many entries were created. */
suspend fun LedgerDatabase.generateDueOccurrences(now: Long): Int = RecurrenceExpander.expand(this, now)
