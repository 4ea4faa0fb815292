package app.finance.names

import app.finance.BudgetProgress
import app.finance.DebtSummary
import app.finance.GoalProgress
import app.finance.PortfolioSummary
import app.finance.ShoppingListSummary
import app.ledger.model.BudgetEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.ShoppingListEntity

// The Java classes' constructors, which the factories below would otherwise shadow in a positional call.
private typealias JavaDebtSummary = DebtSummary
private typealias JavaPortfolioSummary = PortfolioSummary

// The summaries under the argument names AnalyticsCalculator builds them with (each hands on to the class's own).
// In a package of their own, which AnalyticsCalculator imports: beside the classes they would clash with the constructors.

fun BudgetProgress(budget: BudgetEntity, spentMinorBase: Long, remainingMinorBase: Long, usedRatio: Float, paceOk: Boolean): BudgetProgress =
    BudgetProgress(budget = budget, spentMinor = spentMinorBase, remainingMinor = remainingMinorBase, ratio = usedRatio, onTrack = paceOk)

fun DebtSummary(totalLendMinorBase: Long, totalBorrowMinorBase: Long, activeLendCount: Int, activeBorrowCount: Int, closedCount: Int): DebtSummary =
    JavaDebtSummary(totalLendMinorBase, totalBorrowMinorBase, activeLendCount, activeBorrowCount, closedCount)

fun GoalProgress(goal: SavingsGoalEntity, savedMinorBase: Long, targetMinorBase: Long, remainingMinorBase: Long, ratio: Float, percent: Int): GoalProgress =
    GoalProgress(goal = goal, savedBaseMinor = savedMinorBase, targetBaseMinor = targetMinorBase, remainingBaseMinor = remainingMinorBase,
        ratio = ratio, percent = percent)

fun PortfolioSummary(
    totalValueMinorBase: Long, totalInvestedMinorBase: Long, totalGainMinorBase: Long, totalGainPercent: Double,
    stocksMinorBase: Long, cryptoMinorBase: Long, forexMinorBase: Long,
): PortfolioSummary = JavaPortfolioSummary(totalValueMinorBase, totalInvestedMinorBase, totalGainMinorBase, totalGainPercent, stocksMinorBase, cryptoMinorBase, forexMinorBase)

fun ShoppingListSummary(
    list: ShoppingListEntity, totalItems: Int, checkedItems: Int, remainingItems: Int, estimatedMinor: Long, checkedMinor: Long, remainingMinor: Long,
): ShoppingListSummary = ShoppingListSummary(list = list, totalItems = totalItems, checkedItems = checkedItems, uncheckedItems = remainingItems,
    estimatedTotalMinor = estimatedMinor, checkedTotalMinor = checkedMinor, remainingTotalMinor = remainingMinor)
