/*
 * Carries out one of several writes against the local database, using a single untyped payload
 * whose expected type depends on kind. Kinds 0, 1 and 3 cast it to a String id, and kinds 2 and 4
 * pass it as a String into the seeding helpers. Every other kind casts it to a ReminderEntity, so
 * a payload of the wrong type fails with a cast exception. nowEpochMs is the timestamp written
 * into every change.
 */
package app.ledger.model

import app.finance.RecurrenceCalculator
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.local.getById
import java.util.Calendar
import kotlin.math.abs

/**
 * Runs one local database operation, selected by [kind]:
 * 0 completes a reminder, 1 soft-deletes a reminder, 2 resets the data and seeds the defaults,
 * 3 moves a schedule to its next run, 4 inserts missing default categories and a default account,
 * any other value saves a reminder.
 */
class LedgerSyncTask(
    private val database: LedgerDatabase,
    private val payload: Any?,
    private val nowEpochMs: Long,
    private val kind: Int,
) {
    /**
     * This constructor always selects kind 4, seeding missing defaults, with the string payload.
     */
    constructor(nowEpochMs: Long, database: LedgerDatabase, payload: String) :
        this(database, payload, nowEpochMs, 4)

    /**
     * The result is a Boolean found flag for kinds 0, 1 and 3, and Unit for the others.
     */
    suspend operator fun invoke(): Any = when (kind) {
        0 -> completeReminder()
        1 -> deleteReminder()
        2 -> resetAndSeed()
        3 -> skipScheduledRun()
        4 -> seedMissingDefaults()
        else -> saveReminder()
    }

    /** One-off reminders are marked completed; recurring ones move to their next due date. */
    private suspend fun completeReminder(): Boolean {
        // A reminder that is missing, deleted or already completed returns false without any
        // write.
        val reminder = database.reminderDao().getById(payload as String)
            ?.takeIf { it.deletedAtEpochMs == null && it.completedAtEpochMs == null }
            ?: return false
        val recurrence = reminder.recurrence
        // Only the exact value "NONE" is one-off. A recurring reminder keeps a null completion
        // time, so it can be completed again on its next due date.
        val updated = if (recurrence == "NONE") {
            reminder.copy(completedAtEpochMs = nowEpochMs, updatedAtEpochMs = nowEpochMs)
        } else {
            reminder.copy(
                dueAtEpochMs = RecurrenceCalculator.nextDueDate(
                    reminder.dayOfMonth,
                    reminder.dueAtEpochMs,
                    recurrence,
                ),
                updatedAtEpochMs = nowEpochMs,
            )
        }
        database.reminderDao().upsert(updated)
        return true
    }

    private suspend fun deleteReminder(): Boolean {
        // The already-deleted state is not checked, so repeating this call overwrites the deletion
        // time.
        val reminder = database.reminderDao().getById(payload as String) ?: return false
        database.reminderDao().upsert(
            reminder.copy(updatedAtEpochMs = nowEpochMs, deletedAtEpochMs = nowEpochMs),
        )
        return true
    }

    private suspend fun resetAndSeed() {
        // The reset runs first, so the seeded defaults are the only data left afterwards.
        database.resetAllData()
        seedDefaultData(database, payload as String, nowEpochMs)
    }

    private suspend fun skipScheduledRun(): Boolean {
        val scheduleDao = database.scheduleDao()
        val schedule = scheduleDao.getById(payload as String) ?: return false
        if (schedule.deletedAtEpochMs != null) return false
        // Falls back to the day of the current run date when no day of month is stored.
        val day = if (schedule.dayOfMonth > 0) {
            schedule.dayOfMonth
        } else {
            // For example, a schedule with dayOfMonth 0 whose next run falls on the 15th uses and
            // stores day 15. Calendar reads the date in the device's default time zone.
            Calendar.getInstance()
                .apply { timeInMillis = schedule.nextRunAtEpochMs }
                .get(Calendar.DAY_OF_MONTH)
        }
        // The next run is computed from the current next run, not from now. Clearing pausedAt
        // means skipping also resumes a paused schedule.
        val nextRun = LedgerDatabase.nextScheduledRun(day, schedule.nextRunAtEpochMs, schedule.frequency)
        val updated = schedule.copy(
            nextRunAtEpochMs = nextRun,
            updatedAtEpochMs = nowEpochMs,
            pausedAtEpochMs = null,
            dayOfMonth = day,
        )
        scheduleDao.update(updated)
        return true
    }

    private suspend fun seedMissingDefaults() {
        // Only categories whose ids are absent are inserted, so existing categories stay as they
        // are and a repeat run inserts nothing.
        val existingIds = database.categoryDao().getAllIds().toHashSet()
        val missing = defaultCategories(nowEpochMs).filter { it.id !in existingIds }
        if (missing.isNotEmpty()) {
            database.categoryDao().insertAll(missing)
        }
        // The default account is added only when the account table reports zero rows.
        if (database.accountDao().count() == 0) {
            database.accountDao().insertAccount(defaultAccount(nowEpochMs, payload as String))
        }
    }

    /**
     * Each save re-derives dayOfMonth from the due date, stores the amount as positive (for
     * example, -5000 becomes 5000), and clears completion. The original creation time is kept when
     * the id already exists.
     */
    private suspend fun saveReminder() {
        val reminder = payload as ReminderEntity
        val reminderDao = database.reminderDao()
        val existing = reminderDao.getById(reminder.id)
        val updated = reminder.copy(
            title = reminder.title.trim(),
            dayOfMonth = Calendar.getInstance()
                .apply { timeInMillis = reminder.dueAtEpochMs }
                .get(Calendar.DAY_OF_MONTH),
            amountMinor = abs(reminder.amountMinor),
            note = reminder.note.trim(),
            completedAtEpochMs = null,
            createdAtEpochMs = existing?.createdAtEpochMs ?: nowEpochMs,
            updatedAtEpochMs = nowEpochMs,
        )
        reminderDao.upsert(updated)
    }
}
