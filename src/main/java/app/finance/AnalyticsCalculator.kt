/*
 * Computes the figures for analytics screens from ledger entities: planned-payment due dates,
 * budget progress and total budgeted spending, debt totals, savings-goal progress, portfolio value
 * and gain, and shopping-list totals. The object holds no state. Each function works only on the
 * lists and the base currency it receives. Amounts stay as Long minor units and pass through
 * CurrencyRates.convert into one currency before they are summed. Budgets, debts, holdings and
 * shopping items with a non-null deletedAtEpochMs are dropped before any totals are formed.
 */
package app.finance

import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionEntity
import app.ledger.ui.type
import app.finance.names.BudgetProgress
import app.finance.names.DebtSummary
import app.finance.names.GoalProgress
import app.finance.names.PortfolioSummary
import app.finance.names.ShoppingListSummary
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Расчёты для аналитики: бюджеты, долги, цели, инвестиционный портфель и списки покупок.
 */
internal object AnalyticsCalculator {
    /**
     * Advances fromEpochMs by one period of the cadence. Matching ignores case, and any
     * unrecognised cadence steps one month. For monthly or longer cadences the result is then
     * pinned to anchorDay, clamped to that month's length. Calendar.getInstance works in the
     * default time zone.
     */
    internal fun nextDueDate(anchorDay: Int, fromEpochMs: Long, cadence: String): Long {
        val calendar = Calendar.getInstance().apply { timeInMillis = fromEpochMs }
        when (cadence.uppercase(Locale.US)) {
            "DAILY" -> calendar.add(Calendar.DAY_OF_YEAR, 1)
            "WEEKLY" -> calendar.add(Calendar.DAY_OF_YEAR, 7)
            "QUARTERLY" -> calendar.add(Calendar.MONTH, 3)
            "YEARLY" -> calendar.add(Calendar.YEAR, 1)
            else -> calendar.add(Calendar.MONTH, 1)
        }
        // Reapplying the anchor on every step stops a day-31 schedule from drifting. From 31 Jan,
        // adding a month gives 28 Feb (Calendar clamps), and min(31, 28) keeps 28. From 28 Feb the
        // next step lands on 28 Mar and is set back to min(31, 31) = 31.
        if (anchorDay > 0 && cadence.uppercase(Locale.US) !in setOf("DAILY", "WEEKLY")) {
            val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, min(anchorDay, max))
        }
        return calendar.timeInMillis
    }

    /**
     * Uses the stored anchor day when it is positive. Otherwise it takes the day of month of the
     * next due date in the default time zone.
     */
    internal fun dayOfMonthFor(item: PlannedPaymentEntity): Int {
        return if (item.anchorDay > 0) item.anchorDay else Calendar.getInstance().apply { timeInMillis = item.nextDueAtEpochMs }.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * For each live budget, sums expenses since fromEpochMs converted into the budget's own
     * currency. It then reports spent and remaining in baseCurrency, together with the fraction of
     * the limit used.
     */
    internal fun buildBudgetProgress(
        budgets: List<BudgetEntity>,
        transactions: List<TransactionEntity>,
        baseCurrency: String,
        fromEpochMs: Long,
        targetRatio: Float,
        categories: List<CategoryEntity>,
    ): List<BudgetProgress> {
        val categoriesById = categories.associateBy { it.id }
        val relevantTransactions = transactions.filter { it.isDueNow() && it.type == "EXPENSE" && it.occurredAtEpochMs >= fromEpochMs }
        return budgets.filter { it.deletedAtEpochMs == null }.map { budget ->
            val spentMinor = relevantTransactions.sumOf { transaction ->
                abs(CurrencyRates.convert(transaction.amountMinor, transaction.currency, budget.currency)).let { converted ->
                    val budgetCategoryId = budget.categoryId
                    // A budget without a category counts the whole converted amount of every
                    // relevant expense.
                    if (budgetCategoryId == null) {
                        converted
                    } else {
                        val labels = LedgerUtils.collectLabels(transaction)
                        // Otherwise the amount is split evenly across the transaction's labels.
                        // Only shares whose category is the budget's category, or lies below it in
                        // the tree, are counted.
                        LedgerUtils.splitAmountEvenly(converted, labels).sumOf { share ->
                            val shareCategoryId = share.first
                            if (shareCategoryId != null && (shareCategoryId == budgetCategoryId || CategoryTree.isInCategory(shareCategoryId, budgetCategoryId, categoriesById))) {
                                share.second
                            } else {
                                0L
                            }
                        }
                    }
                }
            }
            val effectiveSpent = spentMinor
            // The limit is floored at one minor unit, so a zero or negative limit never divides by
            // zero. The remaining amount uses the raw limit and turns negative once spending
            // exceeds it.
            val effectiveLimit = budget.limitMinor.coerceAtLeast(1L)
            val usedRatio = (effectiveSpent.toFloat() / effectiveLimit.toFloat()).coerceAtLeast(0f)
            // paceOk requires usage at or under the full limit and no more than 0.1 above
            // targetRatio. With targetRatio 0.5, usage 0.58 passes and 0.61 fails.
            BudgetProgress(
                budget = budget,
                spentMinorBase = CurrencyRates.convert(effectiveSpent, budget.currency, baseCurrency),
                remainingMinorBase = CurrencyRates.convert(budget.limitMinor - effectiveSpent, budget.currency, baseCurrency),
                usedRatio = usedRatio,
                paceOk = usedRatio <= 1f && usedRatio <= targetRatio + 0.1f,
            )
        }
    }

    /**
     * Totals open debts in baseCurrency by direction. A debt with status CLOSED, or with an amount
     * of zero or less, only increments closedCount.
     */
    internal fun summarizeDebts(baseCurrency: String, debts: List<DebtEntity>): DebtSummary {
        var normalLendMinorBase = 0L
        var normalBorrowMinorBase = 0L
        var normalLendCount = 0
        var normalBorrowCount = 0
        var closedCount = 0
        debts.filter { it.deletedAtEpochMs == null }.forEach { debt ->
            if (debt.status == "CLOSED" || debt.amountMinor <= 0L) {
                closedCount += 1
                return@forEach
            }
            val normalMinor = abs(CurrencyRates.convert(debt.amountMinor, debt.currency, baseCurrency))
            // Any direction other than BORROWED, in any letter case, is counted as money lent out.
            if (debt.direction.equals("BORROWED", ignoreCase = true)) {
                normalBorrowMinorBase += normalMinor
                normalBorrowCount += 1
            } else {
                normalLendMinorBase += normalMinor
                normalLendCount += 1
            }
        }
        return DebtSummary(
            totalLendMinorBase = normalLendMinorBase,
            totalBorrowMinorBase = normalBorrowMinorBase,
            activeLendCount = normalLendCount,
            activeBorrowCount = normalBorrowCount,
            closedCount = closedCount,
        )
    }

    /** [buildGoalProgress] under the name the goal list's cards call it by (LedgerItemCard). */
    @JvmStatic
    fun goalProgress(goal: SavingsGoalEntity, baseCurrency: String): GoalProgress = buildGoalProgress(goal, baseCurrency)

    internal fun buildGoalProgress(goal: SavingsGoalEntity, baseCurrency: String): GoalProgress {
        // The target is floored at 1, so neither ratio nor percent can divide by zero.
        val target = abs(CurrencyRates.convert(goal.targetAmountMinor, goal.currency, baseCurrency)).coerceAtLeast(1L)
        val saved = abs(CurrencyRates.convert(goal.savedAmountMinor, goal.currency, baseCurrency))
        val left = (target - saved).coerceAtLeast(0L)
        // ratio is capped at 1, while percent may go past 100, up to 999. Target 1000 with saved
        // 1500 gives ratio 1, percent 150 and remaining 0.
        val ratio = (saved.toFloat() / target.toFloat()).coerceIn(0f, 1f)
        val pct = ((saved.toDouble() / target.toDouble()) * 100.0).roundToLong().toInt().coerceIn(0, 999)
        return GoalProgress(
            goal = goal,
            savedMinorBase = saved,
            targetMinorBase = target,
            remainingMinorBase = left,
            ratio = ratio,
            percent = pct,
        )
    }

    /**
     * Values each live holding at its current price and at its average cost, converts both into
     * baseCurrency, and accumulates the totals plus value per asset class.
     */
    internal fun summarizeHoldings(baseCurrency: String, holdings: List<HoldingEntity>): PortfolioSummary {
        val activeHoldings = holdings.filter { it.deletedAtEpochMs == null }
        var v = 0L
        var i = 0L
        var s = 0L
        var c = 0L
        var f = 0L
        activeHoldings.forEach { h ->
            val qty = h.quantity
            val assetCurrency = h.currency
            // Holdings with a NaN, infinite, zero or negative quantity add nothing.
            if (!qty.isFinite() || qty <= 0.0) return@forEach
            val valueMinor = scaleMinor(qty, h.currentPriceMinor)
            val investedMinor = scaleMinor(qty, h.avgCostMinor)
            val valueBase = CurrencyRates.convert(valueMinor, assetCurrency, baseCurrency)
            val investedBase = CurrencyRates.convert(investedMinor, assetCurrency, baseCurrency)
            v += valueBase
            i += investedBase
            // Asset classes other than these three add to total value but to no breakdown bucket.
            when (h.assetClass) {
                "STOCKS" -> s += valueBase
                "CRYPTO" -> c += valueBase
                "FOREX" -> f += valueBase
            }
        }
        // Invested 2000 with value 2500 gives a gain of 500 and 25 percent. When nothing was
        // invested, the percent is reported as 0.
        val gain = v - i
        return PortfolioSummary(
            totalValueMinorBase = v,
            totalInvestedMinorBase = i,
            totalGainMinorBase = gain,
            totalGainPercent = if (i > 0L) (gain.toDouble() / i.toDouble()) * 100.0 else 0.0,
            stocksMinorBase = s,
            cryptoMinorBase = c,
            forexMinorBase = f,
        )
    }

    /**
     * Sums, in baseCurrency, the expense since fromEpochMs that falls under at least one live
     * budget. Each share counts once, even when several budgets cover its category.
     */
    internal fun sumBudgetedSpending(
        budgets: List<BudgetEntity>,
        transactions: List<TransactionEntity>,
        baseCurrency: String,
        fromEpochMs: Long,
        categories: List<CategoryEntity>,
    ): Long {
        val activeBudgets = budgets.filter { it.deletedAtEpochMs == null }
        if (activeBudgets.isEmpty()) return 0L
        val categoriesById = categories.associateBy { item -> item.id }
        val hasUncategorizedBudget = activeBudgets.any { it.categoryId == null }
        val budgetCategoryIds = activeBudgets.mapNotNull { it.categoryId }.toSet()
        return transactions.asSequence()
            .filter { it.isDueNow() && it.type == "EXPENSE" && it.occurredAtEpochMs >= fromEpochMs }
            .sumOf { transaction ->
                val converted = abs(CurrencyRates.convert(transaction.amountMinor, transaction.currency, baseCurrency))
                // One uncategorized budget covers every expense, so the full converted amount
                // counts.
                if (hasUncategorizedBudget) {
                    converted
                } else {
                    val labels = LedgerUtils.collectLabels(transaction)
                    LedgerUtils.splitAmountEvenly(converted, labels).sumOf { share ->
                        val shareCategoryId = share.first
                        // A share counts when its category is budgeted or sits below a budgeted
                        // category. Shares without a category never count here.
                        if (shareCategoryId != null && (shareCategoryId in budgetCategoryIds || budgetCategoryIds.any { categoryId -> CategoryTree.isInCategory(shareCategoryId, categoryId, categoriesById) })) {
                            share.second
                        } else {
                            0L
                        }
                    }
                }
            }
    }

    /**
     * Maps spending against a budget to a level from 0 to 4. Level 0 means no spending or no
     * budget, and the rest are quarters. For example, 30 of 100 gives a ratio of 0.3 and level 2.
     * Anything above 0.75, including overspending, is level 4.
     */
    internal fun utilizationLevel(spentMinor: Long, budgetMinor: Long): Int {
        if (spentMinor <= 0L || budgetMinor <= 0L) return 0
        val ratio = spentMinor.toDouble() / budgetMinor.toDouble()
        return when {
            ratio <= 0.25 -> 1
            ratio <= 0.5 -> 2
            ratio <= 0.75 -> 3
            else -> 4
        }
    }

    /**
     * Multiplies quantity by the minor-unit price in BigDecimal and rounds half up to whole minor
     * units. For example, 2.5 × 333 = 832.5 becomes 833.
     */
    private fun scaleMinor(quantity: Double, priceMinor: Long): Long {
        if (!quantity.isFinite() || quantity <= 0.0 || priceMinor <= 0L) return 0L
        return runCatching {
            // longValueExact throws when the result exceeds the Long range, and runCatching turns
            // that into 0. Results in range are clamped to between 0 and 100 trillion.
            BigDecimal.valueOf(quantity)
                .multiply(BigDecimal.valueOf(priceMinor))
                .setScale(0, RoundingMode.HALF_UP)
                .longValueExact()
                .coerceIn(0L, 100_000_000_000_000L)
        }.getOrDefault(0L)
    }

    /** [scaleMinor] under the name the reports' holdings rows reach it by (FinanceUtils.scaleMinor, CsvReportActions). */
    fun scaledMinor(quantity: Double, priceMinor: Long): Long = scaleMinor(quantity, priceMinor)

    /** [summarizeAccount] under the name the list cards call it by (AccountListItem). */
    @JvmStatic
    fun summarize(list: ShoppingListEntity, items: List<ShoppingItemEntity>): ShoppingListSummary = summarizeAccount(list, items)

    /**
     * Counts and prices only this list's undeleted items, taking prices as absolute values.
     * Remaining is the estimated total minus the checked total, floored at 0.
     */
    internal fun summarizeAccount(list: ShoppingListEntity, items: List<ShoppingItemEntity>): ShoppingListSummary {
        val activeItems = items.filter { it.deletedAtEpochMs == null && it.listId == list.id }
        val checkedItems = activeItems.filter { it.checked }
        val estimatedMinor = activeItems.sumOf { abs(it.estimatedPriceMinor) }
        val checkedMinor = checkedItems.sumOf { abs(it.estimatedPriceMinor) }
        return ShoppingListSummary(
            list = list,
            totalItems = activeItems.size,
            checkedItems = checkedItems.size,
            remainingItems = activeItems.size - checkedItems.size,
            estimatedMinor = estimatedMinor,
            checkedMinor = checkedMinor,
            remainingMinor = (estimatedMinor - checkedMinor).coerceAtLeast(0L),
        )
    }
}
