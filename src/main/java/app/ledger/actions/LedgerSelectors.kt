/*
 * Derives the view model's search, filter, suggestion, upcoming-item and dashboard results from
 * lists it already holds. The three transaction functions fill in only the arguments their variant
 * reads, run the coroutine, and cast its untyped result back; dashboard works out its totals here.
 */
package app.ledger.actions

import app.finance.CategorySuggester
import app.finance.CurrencyRates
import app.finance.DashboardMetrics
import app.finance.DueItem
import app.finance.UpcomingItemsBuilder
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.security.VaultSessionState
import java.time.ZoneId
import kotlin.math.abs

/**
 * The derived lists behind MainViewModel's flows. Search, type filter and rule suggestions are the
 * bodies TransactionFilterCoroutine holds (variants 1, 2 and 0); the upcoming items come from
 * UpcomingItemsBuilder.
 */
internal object LedgerSelectors {
    /**
     * The unchecked cast checks at runtime only that the result is a List; the element types are
     * not checked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchTransactions(
        transactions: List<TransactionEntity>,
        query: String,
        categories: List<CategoryEntity>,
    ): List<TransactionEntity> =
        TransactionFilterCoroutine(1, transactions, categories, emptyList(), query, null).run() as List<TransactionEntity>

    @Suppress("UNCHECKED_CAST")
    suspend fun filterTransactions(
        items: List<TransactionEntity>,
        filter: String,
        session: VaultSessionState,
    ): List<TransactionEntity> =
        TransactionFilterCoroutine(2, items, emptyList(), emptyList(), filter, session).run() as List<TransactionEntity>

    /**
     * This is a checked cast, so a result that is not a CategorySuggester throws
     * ClassCastException straight away.
     */
    suspend fun ruleSuggestions(
        transactions: List<TransactionEntity>,
        categories: List<CategoryEntity>,
        rules: List<MagicRuleEntity>,
    ): CategorySuggester =
        TransactionFilterCoroutine(0, transactions, categories, rules, "", null).run() as CategorySuggester

    /** Bills, reminders, debts and goals coming up, seen from [now] in the device's zone. */
    fun insights(
        goals: List<SavingsGoalEntity>,
        reminders: List<ReminderEntity>,
        now: Long,
        debts: List<DebtEntity>,
        planned: List<PlannedPaymentEntity>,
        accounts: List<AccountEntity>,
    ): List<DueItem> =
        UpcomingItemsBuilder.buildUpcomingItems(now, planned, reminders, debts, goals, accounts, ZoneId.systemDefault())

    /**
     * Net worth over the live accounts and this month's income and spending in [currencyCode],
     * with the month split into 7-day weeks from its first day.
     */
    fun dashboard(
        ledger: Triple<List<AccountEntity>, List<TransactionEntity>, Long>,
        commitments: Triple<List<SavingsGoalEntity>, List<ReminderEntity>, List<DebtEntity>>,
        plans: Pair<List<PlannedPaymentEntity>, List<BudgetEntity>>,
        categories: List<CategoryEntity>,
        currencyCode: String,
    ): DashboardMetrics {
        val (accounts, transactions, now) = ledger
        val monthStart = MainViewModel.startOfMonthMillis()
        // The next month's start is computed in the device's zone, so the window always covers the
        // whole calendar month, whether it has 28 or 31 days.
        val nextMonthStart = java.time.Instant.ofEpochMilli(monthStart).atZone(ZoneId.systemDefault()).plusMonths(1).toInstant().toEpochMilli()
        // Deleted accounts are left out; every remaining balance is converted into currencyCode
        // before summing.
        val netWorth = accounts.filter { it.deletedAtEpochMs == null }
            .sumOf { CurrencyRates.convert(it.balanceMinor, it.currency, currencyCode) }
        // Five buckets are enough for up to 31 days: days 0-6 go to bucket 0, and so on, with days
        // 28-30 going to bucket 4.
        val weeklyInflow = MutableList(5) { 0L }
        val weeklyOutflow = MutableList(5) { 0L }
        transactions.filter { it.deletedAtEpochMs == null && it.occurredAtEpochMs in monthStart until nextMonthStart }.forEach { tx ->
            val week = ((tx.occurredAtEpochMs - monthStart) / (7 * 86_400_000L)).toInt().coerceAtMost(4)
            // abs drops the stored sign, so the direction comes only from txType; a txType other
            // than INCOME or EXPENSE adds to neither bucket.
            val amount = abs(CurrencyRates.convert(tx.amountMinor, tx.currency, currencyCode))
            when (tx.txType) {
                "INCOME" -> weeklyInflow[week] += amount
                "EXPENSE" -> weeklyOutflow[week] += amount
            }
        }
        val inflow = weeklyInflow.sum()
        val outflow = weeklyOutflow.sum()
        val savings = inflow - outflow
        // Whole-percent savings rate, truncated: inflow 2000 and outflow 1500 give 500 * 100 /
        // 2000 = 25. Spending above income gives a negative rate, and no inflow gives 0 instead of
        // dividing by zero.
        val rate = if (inflow > 0L) (savings * 100 / inflow).toInt() else 0
        return DashboardMetrics(netWorth, inflow, outflow, savings, rate, weeklyInflow, weeklyOutflow)
    }
}
