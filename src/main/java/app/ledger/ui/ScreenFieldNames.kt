package app.ledger.ui

import app.finance.Story
import app.ledger.model.AccountEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity

// ReminderForm's names for a reminder's and an account's fields.
val ReminderEntity.dueAt: Long get() = dueAtEpochMs
val ReminderEntity.leadDays: Int get() = remindDaysBefore
val AccountEntity.nickname: String get() = name

/** The reminder ReminderForm's Save builds; the store sets its creation and update times when it saves it. */
fun ReminderEntity(
    id: String, title: String, kind: String, amountMinor: Long, currency: String, dueAt: Long, recurrence: String,
    accountId: String, leadDays: Int, note: String,
) = ReminderEntity(
    id = id, title = title, kind = kind, dueAtEpochMs = dueAt, repeat = recurrence, amountMinor = amountMinor, currency = currency,
    accountId = accountId, note = note, remindDaysBefore = leadDays, createdAtEpochMs = 0L, updatedAtEpochMs = 0L,
)

// The card, story and goal fields under the names PaymentCardContent3, ActionDispatcher and GoalProgressCardContent read.
val PlannedPaymentEntity.name: String get() = title
val Story.id: String get() = key
val SavingsGoalEntity.color: String get() = colorHex
