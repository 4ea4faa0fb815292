/*
 * Stores a new planned or scheduled ledger entry, then follows up according to whether its
 * schedule has already passed. A probe entry with the same id, amount, due date and day of month
 * is checked with occurrencesBeforeToday. If that returns any occurrence, the saved entry loses
 * its recurring flag and is marked completed. A recurring entry whose due time has come otherwise
 * triggers generateDueOccurrences. Every path then enqueues a sync and sets a confirmation
 * message.
 */
package app.ledger.actions

import app.finance.AccountTypes
import app.finance.FinanceUtils
import app.language.Strings
import app.ledger.model.LedgerEntry
import app.ledger.model.generateDueOccurrences
import com.raltezo.app.work.SyncWorker
import java.util.Calendar
import java.util.UUID
import kotlin.math.absoluteValue

internal suspend fun MainViewModel.addScheduledEntryAction(
    amount: Long,
    type: String,
    description: String,
    category: String?,
    sourceAccountId: String?,
    accountId: String?,
    dueDateEpochMs: Long,
    isRecurring: Boolean,
    recurrenceFrequency: String?,
) {
    val now = System.currentTimeMillis()
    val due = dueDateEpochMs
    val accounts = accountsFlow.value
    // Keep the chosen account only if it still exists; otherwise prefer the first non-debt account
    val safeAccountId = accountId
        ?.takeIf { id -> accounts.any { account -> account.id == id && account.deletedAtEpochMs == null } }
        ?: accounts.firstOrNull { account -> !AccountTypes.isDebtLike(account.accountType) }?.id
        ?: accounts.firstOrNull()?.id
    val id = UUID.randomUUID().toString()
    val calendar = Calendar.getInstance().apply { timeInMillis = due }
    // The day of month comes from the due time in the default time zone; a due date on the 31st
    // gives 31.
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // This is only true for recurring entries whose probe yields at least one earlier occurrence,
    // so a one-off entry is never completed.
    val completed = isRecurring && FinanceUtils
        .occurrencesBeforeToday(
            LedgerEntry(
                id = id,
                category = category,
                amountMinor = amount.absoluteValue,
                sourceAccountId = sourceAccountId,
                occurredAtEpochMs = due,
                createdAtEpochMs = now,
                updatedAtEpochMs = now,
                recurringDay = day,
            ),
            now,
        )
        .isNotEmpty()
    // The amount is stored as an absolute value, with type going into direction and the frequency
    // into entryType.
    database.budgetDao().upsert(
        LedgerEntry(
            id = id,
            accountId = safeAccountId,
            title = description,
            category = category,
            amountMinor = amount.absoluteValue,
            entryType = recurrenceFrequency,
            direction = type,
            sourceAccountId = sourceAccountId,
            occurredAtEpochMs = due,
            isRecurring = isRecurring && !completed,
            createdAtEpochMs = now,
            updatedAtEpochMs = now,
            recurringDay = day,
        ),
    )
    // setPlannedCompleted receives the id of the row just upserted.
    if (completed) {
        setPlannedCompleted(id, true)
    } else if (isRecurring && due <= now) {
        // Only a recurring entry that is not completed and is due at or before now reaches this
        // step.
        database.generateDueOccurrences(now)
    }
    SyncWorker.enqueue(app)
    // Only the exact value "INCOME" selects the income text; any other type reports a planned
    // payment.
    messageState.value = if (type == "INCOME") {
        Strings.localize("Scheduled income added")
    } else {
        Strings.localize("Planned payment added")
    }
}
