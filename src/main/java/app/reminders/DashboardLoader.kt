/*
 * Builds one NudgeInput snapshot for the reminder logic. It reads each ledger table it needs from
 * the database, then derives upcoming items, per-budget progress, a seven-day spending comparison,
 * review backlog figures and notification counts. Every section uses the same nowMs and zoneId, so
 * day and month boundaries match across them. Amounts are converted into the session's base
 * currency before they are summed or compared.
 */
package app.reminders

import app.finance.BudgetState
import app.finance.CategoryMatcher
import app.finance.CategoryTree
import app.finance.CurrencyConverter
import app.finance.NudgeInput
import app.finance.RecurrenceCalculator
import app.finance.UpcomingItemsBuilder
import app.finance.WeekSummary
import app.ledger.model.TransactionEntity
import app.settings.IconCache
import com.raltezo.app.data.local.LedgerDatabase
import app.ledger.model.getAll
import app.ledger.ui.type
import com.raltezo.app.security.VaultSessionState
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

object DashboardLoader {
    /** Keeps the entries whose occurrence time lies in [startMs, endMs). */
    private fun List<TransactionEntity>.filterByTimeRange(
        startMs: Long,
        endMs: Long,
    ): List<TransactionEntity> = filter { it.occurredAtEpochMs in startMs..<endMs }

    /** Sums absolute values converted to [baseCurrency] for a slice of entries. */
    private fun List<TransactionEntity>.sumAbsConverted(baseCurrency: String): Long =
        sumOf { abs(CurrencyConverter.convert(it.amountMinor, it.currency, baseCurrency)) }

    /**
     * Loads each table fully and filters in memory. The entry list is read once and reused by the
     * budget, week, review and activity sections.
     */
    suspend fun loadDashboard(
        database:      LedgerDatabase,
        state:         VaultSessionState,
        nowMs:         Long,
        zoneId:        ZoneId,
    ): NudgeInput {
        val baseCurrency = state.baseCurrency
        val allAccounts  = database.accountDao().getAll()
        // associateBy keeps the last category when ids repeat. The map serves root-category
        // lookups, and its values feed budget progress.
        val categoryById = database.categoryDao().getAll().associateBy { it.id }

        val allEntries     = database.ledgerDao().getAll()
        val allReceivables = database.receivableDao().getAll()
        val allPayables    = database.payableDao().getAll()
        val allAlerts      = database.alertDao().getAll()
        val allGoals       = database.goalDao().getAll()

        // ── Upcoming items ──────────────────────────────────────────────────
        val upcoming = UpcomingItemsBuilder.buildUpcomingItems(
            nowMs        = nowMs,
            receivables  = allReceivables,
            payables     = allPayables,
            alerts       = allAlerts,
            goals        = allGoals,
            accounts     = allAccounts,
            zoneId       = zoneId,
        )

        // ── Budget states ───────────────────────────────────────────────────
        val firstDayOfMonthMs = Instant.ofEpochMilli(nowMs).atZone(zoneId).toLocalDate().withDayOfMonth(1)
            .atStartOfDay(zoneId).toInstant().toEpochMilli()
        // Share of the current month that has elapsed
        val monthFraction = Calendar.getInstance(TimeZone.getTimeZone(zoneId)).apply { timeInMillis = nowMs }
            .let { cal ->
                cal.get(Calendar.DAY_OF_MONTH).toFloat() /
                    cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
        val allBudgets = database.creditDao().getAll()
        // monthFraction is day of month divided by days in that month. On the 15th of a 30-day
        // month it is 0.5, and on the 1st it is 1/30, so it is never zero.
        val budgetStates = RecurrenceCalculator.buildBudgetProgress(
            budgets           = allBudgets,
            entries           = allEntries,
            baseCurrency      = baseCurrency,
            firstDayOfMonthMs = firstDayOfMonthMs,
            monthFraction     = monthFraction,
            categories        = categoryById.values.toList(),
        ).map { prog ->
            val b = prog.budget
            // The limit is converted into the base currency so it is in the same unit as
            // spentMinor, which RecurrenceCalculator computes.
            BudgetState(
                id             = b.id,
                name           = b.name,
                spentMinor     = prog.spentMinor,
                limitBaseMinor = CurrencyConverter.convert(
                    b.limitMinor, b.currency, baseCurrency
                ),
                baseCurrency   = baseCurrency,
            )
        }

        // ── Week summary ────────────────────────────────────────────────────
        val tomorrowStartMs = Instant.ofEpochMilli(nowMs).atZone(zoneId).toLocalDate().plusDays(1)
            .atStartOfDay(zoneId).toInstant().toEpochMilli()
        // Out-of-scope transfers are removed first. Only EXPENSE rows that
        // txIsVisibleExpenseInWindow accepts for nowMs remain.
        val weekEntries = CategoryTree.excludeOutOfScopeTransfers(
            allEntries, allAccounts
        ).filter { CategoryTree.txIsVisibleExpenseInWindow(it, nowMs, 4) && it.type == "EXPENSE" }
        // The window ends at the start of tomorrow, so all of today counts. If now is a Wednesday
        // morning, it runs from the previous Thursday 00:00 to this Thursday 00:00. Days here are
        // fixed 24-hour spans, so across a DST change the start is an hour off local midnight.
        val weekThis = weekEntries.filterByTimeRange(tomorrowStartMs - 7 * 24 * 3600 * 1000L, tomorrowStartMs)
        // This is the seven days directly before weekThis. Both ranges are half-open, so no entry
        // falls in both.
        val weekPrev = weekEntries.filterByTimeRange(tomorrowStartMs - 14 * 24 * 3600 * 1000L, tomorrowStartMs - 7 * 24 * 3600 * 1000L)

        // Entries are grouped by root category name, and unresolved roots go under "Other". The
        // group with the largest converted absolute total wins; on a tie, the group created first
        // wins. An empty week yields "".
        val topCategoryThis = weekThis
            .groupBy { entry ->
                CategoryMatcher.resolveRootNode(entry.categoryId, categoryById)
                    ?.name ?: "Other"
            }.maxByOrNull { (_, rows) -> rows.sumAbsConverted(baseCurrency) }
            ?.key ?: ""

        // streakDays is set to the number of entries in this week's window.
        val weekSummary = WeekSummary(
            thisWeekMinor       = weekThis.sumAbsConverted(baseCurrency),
            lastWeekMinor       = weekPrev.sumAbsConverted(baseCurrency),
            topCategoryName     = topCategoryThis,
            streakDays = weekThis.size,
        )

        // ── Pending review ──────────────────────────────────────────────────
        val pendingReview = allEntries.filter { it.reviewStatus == "PENDING_REVIEW" }

        // ── Last activity ───────────────────────────────────────────────────
        val lastActivityMs = allEntries
            .filter { it.sourceTag != "PLANNED" }
            .maxOfOrNull { it.createdAtEpochMs }

        // This is tomorrow's start minus a fixed 24 hours. On a DST transition day it differs from
        // local midnight by an hour.
        val todayMidnightMs   = tomorrowStartMs - 86400000L
        val notificationDao   = database.notificationDao()

        // This is the creation time of the oldest entry awaiting review, or null when none is
        // pending.
        val oldestPendingMs = allEntries
            .filter { it.reviewStatus == "PENDING_REVIEW" }
            .minOfOrNull { it.createdAtEpochMs }

        // Fired keys become a HashSet so membership checks stay constant-time.
        val sentKeys = notificationDao.getFiredKeys().toHashSet()
        // Only the count of notifications recorded since todayMidnightMs is kept, and it is passed
        // on as unreadAlertCount.
        val notificationsSinceMidnight = notificationDao.getSince(todayMidnightMs).size

        val prefs       = IconCache.prefsFor(state)
        return NudgeInput(
            nowMs               = nowMs,
            baseCurrency        = baseCurrency,
            firedTodayKeys      = sentKeys,
            upcoming            = upcoming,
            budgetStates        = budgetStates,
            pendingReviewCount  = pendingReview.size,
            oldestReviewAgeMs   = oldestPendingMs,
            lastActivityMs      = lastActivityMs,
            weekSummary         = weekSummary,
            unreadAlertCount = notificationsSinceMidnight,
            prefs               = prefs,
            zoneId             = zoneId,
        )
    }
}
