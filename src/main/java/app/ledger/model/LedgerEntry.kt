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

/**
 * The repeating bill app/ledger/actions/SaveTransactionCoroutine.kt builds under its own field names: [merchant] is
 * the category id, [kind] the transaction type, and an [active] bill is one booked by itself when due (auto-pay).
 */
@JvmName("plannedBill")
fun LedgerEntry(
    plannedId: String, accountId: String?, merchant: String?, title: String, amountMinor: Long, currency: String?, kind: String,
    cadence: String, nextDueAtEpochMs: Long, active: Boolean, createdAtEpochMs: Long, updatedAtEpochMs: Long, anchorDay: Int,
): PlannedPaymentEntity = PlannedPaymentEntity(
    id = plannedId, accountId = accountId, categoryId = merchant, title = title, amountMinor = amountMinor, currency = currency!!,
    txType = kind, cadence = cadence, nextDueAtEpochMs = nextDueAtEpochMs, autoPay = active, createdAtEpochMs = createdAtEpochMs,
    updatedAtEpochMs = updatedAtEpochMs, anchorDay = anchorDay,
)
