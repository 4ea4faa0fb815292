/*
 * Decides which reminder nudges to raise right now and records each one the caller agrees to show.
 * dispatch loads one dashboard snapshot and takes its time, zone and preferences from it. It
 * returns an empty plan when nudges are off or the local hour is inside quiet hours. Otherwise it
 * builds candidates from dues, budgets, the pending pile, a weekly digest and idleness, each gated
 * by its own preference. It drops keys already sent, orders the rest by priority and keeps only
 * what the daily cap of three still allows. Each nudge the caller accepts is logged by key, and
 * old log rows are then pruned. enqueueNow only schedules a worker and does no planning itself.
 */
package app.reminders

import android.content.Context
import app.finance.DueKind
import app.finance.PlannedNudge
import app.finance.ReminderCategory
import app.finance.ReminderKind
import app.finance.localDateOf
import app.ledger.model.NudgeLogEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.notify.NudgeWorker
import com.raltezo.app.security.VaultSessionState
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.IsoFields
import k6.c0_2
import k6.d0_2
import l6.v_2
import k6.a
import l6.y
import kotlin.math.abs

/**
 * Holds no state; everything dispatch needs comes from its parameters and the snapshot.
 */
object ReminderDispatcher {

    fun enqueueNow(context: Context) {
        // One-shot unique run of the nudge worker.
        v_2.T(context).y(
            "ledger_nudges_now",
            c0_2(NudgeWorker::class.java).a() as d0_2,
        )
    }

    /**
     * Plans today's nudges and records each one that [shouldShow] accepts.
     * [shouldShow] is asked for every nudge that survives quiet hours, the
     * daily cap and dedupe. Returns the number of nudges recorded.
     */
    suspend fun dispatch(
        database: LedgerDatabase,
        state: VaultSessionState,
        nowMs: Long,
        shouldShow: (PlannedNudge) -> Boolean,
    ): Int {
        // Every later time check uses the snapshot's nowMs and zone rather than the nowMs
        // argument.
        val snapshot = DashboardLoader.loadDashboard(database, state, nowMs, ZoneId.systemDefault())
        val now = snapshot.nowMs
        val zone = snapshot.zone
        val prefs = snapshot.prefs

        val plan: List<PlannedNudge> =
            if (!prefs.enabled) {
                emptyList()
            } else {
                val local = Instant.ofEpochMilli(now).atZone(zone)
                val hour = local.hour
                // Quiet hours may wrap past midnight; equal bounds mean none.
                val quiet =
                    if (prefs.quietStartHour == prefs.quietEndHour) {
                        false
                    } else if (prefs.quietStartHour < prefs.quietEndHour) {
                        // Same-day window, for example 9 to 17: hours 9 through 16 are quiet and
                        // hour 17 is not.
                        hour in prefs.quietStartHour until prefs.quietEndHour
                    } else {
                        // Wrapping window, for example 22 to 7: hours 23 and 3 are quiet, while
                        // hours 7 and 21 are not.
                        hour >= prefs.quietStartHour || hour < prefs.quietEndHour
                    }
                if (quiet) {
                    emptyList()
                } else {
                    val today = local.toLocalDate()
                    val candidates = mutableListOf<PlannedNudge>()

                    if (prefs.dues) {
                        for (item in snapshot.due) {
                            // A negative value means the due date has passed, so -2 is two days
                            // late.
                            val daysLeft = item.daysLeft
                            // Steps and late suffixes are chosen by the kind's position in DueKind.
                            val suffix: String? =
                                if (daysLeft < 0) {
                                    // Items more than a week late, such as -8, produce no nudge at
                                    // all.
                                    if (-daysLeft > 7) {
                                        null
                                    } else {
                                        when (item.kind.ordinal) {
                                            // Ordinals 1, 2 and 12 get no late nudge. Ordinal 11
                                            // has one fixed key, so it fires once. Others use
                                            // "late1" for one or two days late and "late3" for
                                            // three to seven, so at most two late nudges per due
                                            // date.
                                            1, 2, 12 -> null
                                            11 -> "late"
                                            else -> if (-daysLeft >= 3) "late3" else "late1"
                                        }
                                    }
                                } else {
                                    // Days-before steps; the last one already reached names the key.
                                    val ladder =
                                        when (item.kind.ordinal) {
                                            1 -> intArrayOf(1)
                                            2, 11 -> intArrayOf(0)
                                            12 -> intArrayOf(item.remindDaysBefore, 0)
                                            else -> intArrayOf(item.remindDaysBefore, 1, 0)
                                        }
                                    // The steps are listed from largest to smallest, so the last
                                    // one at or above daysLeft is the closest step reached. With
                                    // remindDaysBefore 7: daysLeft 9 gives null, 5 gives "7", 1
                                    // gives "1" and 0 gives "0". With ladder [1], daysLeft 0 still
                                    // yields "1", so dedupe stops a second send.
                                    ladder.filter { it >= daysLeft }.lastOrNull()?.toString()
                                }
                            if (suffix != null) {
                                // The order of checks matters. INCOME and COLLECT_DEBT keep their
                                // kind even when late, every other late item becomes OVERDUE, and
                                // the today, tomorrow and later kinds apply only to the remaining
                                // kinds.
                                val nudgeKind =
                                    when {
                                        item.kind == DueKind.INCOME -> ReminderKind.INCOME_DAY
                                        item.kind == DueKind.COLLECT_DEBT -> ReminderKind.COLLECT_DEBT
                                        daysLeft < 0 -> ReminderKind.OVERDUE
                                        item.kind == DueKind.AUTO_BILL -> ReminderKind.AUTO_BILL
                                        item.kind == DueKind.PAY_DEBT -> ReminderKind.PAY_DEBT
                                        item.kind == DueKind.GOAL -> ReminderKind.GOAL_DATE
                                        item.kind == DueKind.CARD_DUE -> ReminderKind.CARD_DUE
                                        item.kind == DueKind.INSURANCE -> ReminderKind.INSURANCE
                                        item.kind == DueKind.TAX -> ReminderKind.TAX
                                        item.kind == DueKind.SUBSCRIPTION -> ReminderKind.SUBSCRIPTION
                                        daysLeft == 0 -> ReminderKind.DUE_TODAY
                                        daysLeft == 1 -> ReminderKind.DUE_TOMORROW
                                        else -> ReminderKind.DUE_LATER
                                    }
                                // A lower number sorts first. A low-priority item due today falls
                                // through to 45, and one due tomorrow gets 30 whatever its flag.
                                val priority =
                                    if (daysLeft == 0 && !item.isLowPriority) 10
                                    else if (daysLeft < 0) 20
                                    else if (daysLeft == 1) 30
                                    else if (item.isLowPriority) 45
                                    else 40
                                // Putting the due date in the key gives each occurrence of a
                                // recurring item its own set of keys.
                                val dueDate = Instant.ofEpochMilli(item.dueAtMs).atZone(zone).toLocalDate()
                                candidates += PlannedNudge(
                                    key = "due:${item.sourceType.name}:${item.sourceId}:$dueDate:$suffix",
                                    kind = nudgeKind,
                                    category = ReminderCategory.DUES,
                                    screen = "dates",
                                    priority = priority,
                                    title = item.title,
                                    amountMinor = item.amountMinor,
                                    currency = item.currency,
                                    daysLeft = daysLeft,
                                )
                            }
                        }
                    }

                    // Budgets over their limit, or at 80% of it.
                    if (prefs.budgets) {
                        // The month is not zero-padded, so month 3 gives "-3". Budget keys change
                        // with each calendar month, which lets a budget warn again in a new month.
                        val periodTag = "${today.year}-${today.monthValue}"
                        // Skipping zero limits keeps the percent division safe.
                        for (budget in snapshot.budgets.filter { it.limitMinor > 0 }) {
                            // Truncates, so spent 7990 of 10000 gives 79 and raises no warning.
                            val percent = (budget.spentMinor * 100.0 / budget.limitMinor).toInt()
                            when {
                                // Over is checked first. Spending exactly the limit gives percent
                                // 100 and the warning, not the over nudge.
                                budget.spentMinor > budget.limitMinor ->
                                    candidates += PlannedNudge(
                                        key = "budget:${budget.id}:$periodTag:over",
                                        kind = ReminderKind.BUDGET_OVER,
                                        category = ReminderCategory.BUDGETS,
                                        screen = "budgets",
                                        priority = 35,
                                        title = budget.name,
                                        amountMinor = budget.spentMinor - budget.limitMinor,
                                        currency = budget.currency,
                                        percent = percent,
                                        value = budget.name,
                                    )
                                // baselineMinor carries what is left of the limit.
                                percent >= 80 ->
                                    candidates += PlannedNudge(
                                        key = "budget:${budget.id}:$periodTag:80",
                                        kind = ReminderKind.BUDGET_WARNING,
                                        category = ReminderCategory.BUDGETS,
                                        screen = "budgets",
                                        priority = 55,
                                        title = budget.name,
                                        amountMinor = budget.spentMinor,
                                        baselineMinor = budget.limitMinor - budget.spentMinor,
                                        currency = budget.currency,
                                        percent = percent,
                                        value = budget.name,
                                    )
                            }
                        }
                    }

                    // The pile: only a pile you would have to think about
                    // (three or more) that has been sitting for a day or more.
                    if (prefs.pending) {
                        val oldest = snapshot.oldestPendingAtMs
                        // This measures 24 hours of elapsed time, not calendar days. Fewer than
                        // three pending items, or no oldest time, gives nothing.
                        if (snapshot.pendingCount >= 3 && oldest != null && now - oldest >= 86_400_000L) {
                            // Epoch days 3k, 3k+1 and 3k+2 share one key, so dedupe allows one
                            // pile nudge per block.
                            candidates += PlannedNudge(
                                key = "pending:${today.toEpochDay() / 3}", // re-nags every three days, no more
                                kind = ReminderKind.PENDING_PILE,
                                category = ReminderCategory.CAPTURED,
                                screen = "records",
                                priority = 60,
                                countA = snapshot.pendingCount,
                            )
                        }
                    }

                    // The week in review: Sunday evening, once per ISO week.
                    if (prefs.weekly && today.dayOfWeek == DayOfWeek.SUNDAY && local.hour >= 18) {
                        val week = snapshot.week
                        // A week with no entries gets no digest.
                        if (week.entries > 0) {
                            // The week-based year pairs with the ISO week number, so days near New
                            // Year that belong to a neighbouring year's week still get one
                            // consistent key.
                            val iso = today.get(IsoFields.WEEK_BASED_YEAR)
                            val weekNum = today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                            // With last week at 10000: this week 9400 gives -6 and WEEK_LESS, and
                            // 10400 gives 4 and WEEK_SAME. The truncation turns -4.9 into -4.
                            val change =
                                if (week.lastWeekMinor > 0) {
                                    ((week.thisWeekMinor - week.lastWeekMinor) * 100.0 / week.lastWeekMinor).toInt()
                                } else 0
                            // With no spending last week, the change stays 0 and the kind is
                            // WEEK_SAME.
                            val kind =
                                if (week.lastWeekMinor > 0 && change <= -5) ReminderKind.WEEK_LESS
                                else if (week.lastWeekMinor > 0 && change >= 5) ReminderKind.WEEK_MORE
                                else ReminderKind.WEEK_SAME
                            candidates += PlannedNudge(
                                // ISO week-based year and week number.
                                key = "weekly:$iso-$weekNum",
                                kind = kind,
                                category = ReminderCategory.DIGEST,
                                screen = "analytics",
                                priority = 70,
                                amountMinor = week.thisWeekMinor,
                                currency = snapshot.baseCurrency,
                                percent = abs(change),
                                value = week.topCategory,
                            )
                        }
                    }

                    // Idle: three or more days since the last entry, evenings only,
                    // one nudge per lapse.
                    if (prefs.idle) {
                        val lastEntry = snapshot.lastEntryAtMs
                        // Covers 19:00 through 21:59 local time, and only once at least one entry
                        // exists.
                        if (lastEntry != null && local.hour in 19..21) {
                            // Counts calendar days between local dates. A last entry late on
                            // Monday and a check on Thursday evening gives 3.
                            val days = ChronoUnit.DAYS.between(localDateOf(zone, lastEntry), localDateOf(zone, now)).toInt()
                            if (days >= 3) {
                                // The key is the last entry's date, so a lapse nudges once, and a
                                // new entry starts a new lapse with a new key.
                                candidates += PlannedNudge(
                                    key = "idle:${Instant.ofEpochMilli(lastEntry).atZone(zone).toLocalDate()}",
                                    kind = ReminderKind.IDLE,
                                    category = ReminderCategory.DIGEST,
                                    screen = "home",
                                    priority = 90,
                                    daysLeft = days,
                                    countA = days,
                                )
                            }
                        }
                    }

                    // The daily cap of three counts what was already sent today.
                    val allowance = (3 - snapshot.sentToday).coerceAtLeast(0)
                    // The sort is stable, so ties keep their insertion order: dues, budgets, pile,
                    // weekly, then idle.
                    candidates
                        .filterNot { it.key in snapshot.sentKeys }
                        .sortedWith(compareBy { it.priority })
                        .take(allowance)
                }
            }

        var posted = 0
        for (nudge in plan) {
            // A nudge the caller declines is not logged, so its key can be offered again on a
            // later dispatch.
            if (shouldShow(nudge)) {
                // The ledger holds only the send time and the key.
                database.notesDao.insertNudgeSend(NudgeLogEntity(at = nowMs, itemKey = nudge.key))
                posted++
            }
        }
        // Drop ledger rows older than 500 days.
        database.notesDao.pruneNudgeSends(nowMs - 43_200_000_000L)
        // Counts only the nudges the caller accepted, which is never more than the allowance and
        // so at most three.
        return posted
    }
}
