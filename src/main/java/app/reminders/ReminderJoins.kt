/*
 * Every declaration passes straight on, by named arguments, to a constructor or member of the
 * finance model or a DAO, with no logic of its own. Because arguments are matched by name, a
 * renamed field needs an edit only in its named argument here. The file-level suppressions cover
 * public functions whose parameter or return types are less visible than the functions themselves.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.reminders

import app.finance.BudgetState
import app.finance.DueItem
import app.finance.ItemSource
import app.finance.NudgeInput
import app.finance.NudgePrefs
import app.finance.PlannedNudge
import app.finance.ReminderCategory
import app.finance.ReminderType
import app.finance.UpcomingItemsBuilder
import app.finance.WeekSummary
import app.ledger.model.AccountDao
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.ledger.model.NotesDao
import app.ledger.model.NudgeLogEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.SavingsGoalsDao
import com.raltezo.app.data.local.LedgerDatabase
import java.time.ZoneId

// ReminderDispatcher's and DashboardLoader's names for the finance classes' fields and constructors, the DAOs and
// their calls: each hands on to what the class holds under its own name.

/** Income and debts to collect rank after what the user has to pay. */
val DueItem.isLowPriority: Boolean get() = isIncoming()
/**
 * These are getters, not copies, so each access reads the DueItem's current field.
 */
val DueItem.dueAtMs: Long get() = dueAtEpochMs
val DueItem.sourceType: ItemSource get() = source

/**
 * Maps the dispatcher's names onto PlannedNudge: kind becomes moment, category the channel, screen
 * the route, title the name, baselineMinor leftMinor, countA count and value the category text.
 * NudgeNotifier reads exactly those fields when it posts.
 */
fun PlannedNudge(
    key: String, kind: ReminderType, category: ReminderCategory, screen: String, priority: Int, title: String = "",
    amountMinor: Long = 0L, baselineMinor: Long = 0L, currency: String = "", daysLeft: Int = 0, percent: Int = 0,
    countA: Int = 0, value: String = "",
): PlannedNudge = PlannedNudge(
    key = key, moment = kind, channel = category, route = screen, priority = priority, name = title, amountMinor = amountMinor,
    leftMinor = baselineMinor, currency = currency, daysLeft = daysLeft, percent = percent, count = countA, category = value,
)

/**
 * The parameter order differs from the named fields it fills, and firedTodayKeys goes to sentKeys
 * while unreadAlertCount goes to sentToday. Any edit must follow the names, not the positions.
 */
fun NudgeInput(
    nowMs: Long, baseCurrency: String, firedTodayKeys: Set<String>, upcoming: List<DueItem>, budgetStates: List<BudgetState>,
    pendingReviewCount: Int, oldestReviewAgeMs: Long?, lastActivityMs: Long?, weekSummary: WeekSummary, unreadAlertCount: Int,
    prefs: NudgePrefs, zoneId: ZoneId,
): NudgeInput = NudgeInput(
    nowMs = nowMs, baseCurrency = baseCurrency, due = upcoming, budgets = budgetStates, pendingCount = pendingReviewCount,
    oldestPendingAtMs = oldestReviewAgeMs, week = weekSummary, lastEntryAtMs = lastActivityMs, sentKeys = firedTodayKeys,
    sentToday = unreadAlertCount, prefs = prefs, zone = zoneId,
)

/**
 * streakDays fills the summary's entries field.
 */
fun WeekSummary(thisWeekMinor: Long, lastWeekMinor: Long, topCategoryName: String, streakDays: Int): WeekSummary =
    WeekSummary(thisWeekMinor = thisWeekMinor, lastWeekMinor = lastWeekMinor, topCategory = topCategoryName, entries = streakDays)

/**
 * limitBaseMinor becomes limitMinor and baseCurrency the currency.
 */
fun BudgetState(id: String, name: String, spentMinor: Long, limitBaseMinor: Long, baseCurrency: String): BudgetState =
    BudgetState(id = id, name = name, spentMinor = spentMinor, limitMinor = limitBaseMinor, currency = baseCurrency)

/**
 * Receivables go to plannedPayments, payables to debts and alerts to reminders.
 */
internal fun UpcomingItemsBuilder.buildUpcomingItems(
    nowMs: Long, receivables: List<PlannedPaymentEntity>, payables: List<DebtEntity>, alerts: List<ReminderEntity>,
    goals: List<SavingsGoalEntity>, accounts: List<AccountEntity>, zoneId: ZoneId,
): List<DueItem> = buildUpcomingItems(
    nowEpochMs = nowMs, plannedPayments = receivables, reminders = alerts, debts = payables, goals = goals, accounts = accounts,
    zone = zoneId,
)

/** The nudge ledger row: the key sent and when. */
fun NudgeLogEntity(at: Long, itemKey: String): NudgeLogEntity = NudgeLogEntity(key = itemKey, sentAtEpochMs = at)

// The DAOs under the names the loader reads them by (LedgerDatabase's own names for them differ).
suspend fun AccountDao.getAll(): List<AccountEntity> = getActiveAccounts()
/**
 * The loader's receivable, payable and alert DAOs are, in order, LedgerDatabase's budgetDao,
 * transactionDao and personDao.
 */
fun LedgerDatabase.receivableDao() = budgetDao()
fun LedgerDatabase.payableDao() = transactionDao()
fun LedgerDatabase.alertDao() = personDao()
/**
 * notificationDao and the notesDao property both call notesDao().
 */
fun LedgerDatabase.notificationDao(): NotesDao = notesDao()
val LedgerDatabase.notesDao: NotesDao get() = notesDao()
suspend fun SavingsGoalsDao.getAll(): List<SavingsGoalEntity> = loadAll()
/**
 * The fired keys and the record of a send both go through NotesDao's nudge-dismissal calls.
 */
suspend fun NotesDao.getFiredKeys(): List<String> = dismissedNudgeKeys()
suspend fun NotesDao.insertNudgeSend(entry: NudgeLogEntity) = dismissNudge(entry)
