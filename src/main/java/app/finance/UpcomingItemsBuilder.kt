/*
 * Merges planned payments, open reminders, dated debts and active dated savings goals into one
 * list of ScheduleEntry. Each source drops deleted rows and picks a DueKind and a number of lead
 * days. It then goes through the local add, which counts calendar days until the due date in the
 * given zone. Accounts are only used to fill in card-due reminder amounts, and the result is
 * sorted by due time.
 */
package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.abs

internal object UpcomingItemsBuilder {
    fun buildUpcomingItems(
        nowEpochMs: Long,
        plannedPayments: List<PlannedPaymentEntity>,
        reminders: List<ReminderEntity>,
        debts: List<DebtEntity>,
        goals: List<SavingsGoalEntity>,
        accounts: List<AccountEntity>,
        zone: ZoneId,
    ): List<ScheduleEntry> {
        val items = mutableListOf<ScheduleEntry>()
        // If account ids repeat, the last account with that id wins.
        val accountsById = accounts.associateBy { it.id }

        fun add(
            source: ItemSource, sourceId: String, kind: DueKind, title: String,
            dueAtEpochMs: Long, amountMinor: Long, currency: String, remindDaysBefore: Int,
        ) {
            val dueDate = dueAtEpochMs.toLocalDate(zone)
            // Counts calendar dates rather than 24-hour spans, so now 23:00 with a due time of
            // 00:30 the next day gives 1. Past dues give negative values.
            val daysUntil = ChronoUnit.DAYS.between(nowEpochMs.toLocalDate(zone), dueDate).toInt()
            // Stores the absolute amount, so the kind rather than the sign carries the direction
            // of the money.
            items += ScheduleEntry(
                source, sourceId, kind, title, dueAtEpochMs, abs(amountMinor),
                currency, daysUntil, remindDaysBefore,
            )
        }

        plannedPayments.filter { it.deletedAtEpochMs == null }.forEach { plan ->
            val isIncome = plan.txType.equals("INCOME", ignoreCase = true)
            // Income is checked first, so an income plan with autoPay set is still INCOME.
            val kind = when {
                isIncome -> DueKind.INCOME
                plan.autoPay -> DueKind.AUTO_BILL
                else -> DueKind.BILL
            }
            // Income gets no lead time; bills get a 3-day lead.
            add(ItemSource.PLANNED, plan.id, kind, plan.title, plan.nextDueAtEpochMs, plan.amountMinor, plan.currency, if (isIncome) 0 else 3)
        }
        reminders.filter { it.deletedAtEpochMs == null && it.completedAtEpochMs == null }.forEach { reminder ->
            // CARD_DUE reminders track the live statement balance: when an account is linked and
            // the reminder was saved with amount 0, show the card's current outstanding balance.
            val account = reminder.accountId?.let { accountsById[it] }
            // A balance of -5000 gives 5000 to pay, and a positive balance gives 0. This applies
            // only to CARD_DUE reminders saved with amount 0 whose account was found.
            val resolvedAmount: Long? = if (reminder.kind == "CARD_DUE" && reminder.amountMinor == 0L && account != null) {
                (-account.balanceMinor).coerceAtLeast(0)
            } else {
                null
            }
            // account is non-null whenever resolvedAmount is set, because of the branch above, and
            // the card's own currency is used.
            val currency = if (resolvedAmount != null) account!!.currency else reminder.currency
            // The stored kind string must equal an enum name exactly, including case. Anything
            // else becomes OTHER.
            add(ItemSource.REMINDER, reminder.reminderId, DueKind.entries.firstOrNull { it.name == reminder.kind } ?: DueKind.OTHER, reminder.title, reminder.dueAtEpochMs, resolvedAmount ?: reminder.amountMinor, currency, reminder.remindDaysBefore)
        }
        // The filter tests amountMinor, but the entry shows remainingAmountMinor.
        debts.filter { it.deletedAtEpochMs == null && it.amountMinor > 0 && it.dueAtEpochMs != null }.forEach { debt ->
            // BORROWED = you owe (a payment you make); otherwise someone owes you (money coming in).
            val kind = if (debt.direction.equals("BORROWED", ignoreCase = true)) DueKind.PAY_DEBT else DueKind.COLLECT_DEBT
            add(ItemSource.DEBT, debt.id, kind, debt.personName, debt.dueAtEpochMs!!, debt.remainingAmountMinor, debt.currency, 3)
        }
        // Status must be exactly "ACTIVE". The amount left is target minus saved, floored at 0,
        // with a 7-day lead.
        goals.filter { it.deletedAtEpochMs == null && it.targetDateEpochMs != null && it.status == "ACTIVE" }.forEach { goal ->
            add(ItemSource.GOAL, goal.id, DueKind.GOAL, goal.name, goal.targetDateEpochMs!!, (goal.targetAmountMinor - goal.savedAmountMinor).coerceAtLeast(0), goal.currency, 7)
        }

        // Items due at the same millisecond are ordered by kind name, alphabetically.
        return items.sortedWith(compareBy({ it.epochMs }, { it.kind.name }))
    }

    private fun Long.toLocalDate(zone: ZoneId): LocalDate =
        Instant.ofEpochMilli(this).atZone(zone).toLocalDate()
}
