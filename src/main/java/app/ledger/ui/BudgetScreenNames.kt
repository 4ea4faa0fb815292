package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.Color
import app.finance.AccountTypes
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.ledger.actions.MainViewModel
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.TransactionEntity
import app.theme.AppColors
import app.theme.backgroundColor
import app.theme.sheetColor
import app.theme.textColor
import kotlinx.coroutines.launch

// Names the budgets and settings screens call, each handing on to the member that holds it.

internal fun MainViewModel.Companion.currentMonthStart(): Long = startOfMonthMillis()

internal fun AnalyticsCalculator.budgetProgress(
    budgets: List<app.ledger.model.BudgetEntity>, transactions: List<TransactionEntity>, baseCurrency: String, fromEpochMs: Long,
    targetRatio: Float, categories: List<app.ledger.model.CategoryEntity>,
) = buildBudgetProgress(budgets, transactions, baseCurrency, fromEpochMs, targetRatio, categories)

internal fun AnalyticsCalculator.monthlySpent(
    budgets: List<app.ledger.model.BudgetEntity>, transactions: List<TransactionEntity>, baseCurrency: String, fromEpochMs: Long,
    categories: List<app.ledger.model.CategoryEntity>,
) = sumBudgetedSpending(budgets, transactions, baseCurrency, fromEpochMs, categories)

/** A planned payment's schedule: the day of the month it falls due on. */
internal fun AnalyticsCalculator.toSchedule(payment: PlannedPaymentEntity): Int = dayOfMonthFor(payment)

internal fun AnalyticsCalculator.nextDueAt(anchorDay: Int, fromEpochMs: Long, cadence: String): Long =
    nextDueDate(anchorDay, fromEpochMs, cadence)

internal fun MainViewModel.dismissPendingConfirmation() = resolvePendingConfirmation(false)

/** Confirms the pending planned payment (the view model holds which one is pending). */
internal fun MainViewModel.confirmPending(@Suppress("UNUSED_PARAMETER") pending: Any?) = resolvePendingConfirmation(true)

internal fun AccountTypes.isLiability(accountType: String): Boolean = isLiabilityType(accountType)

internal val SavingsGoalEntity.deadlineEpochMs: Long? get() = targetDateEpochMs

@Composable internal fun AppColors.Companion.sheetContainer(): Color = sheetColor()

@Composable internal fun AppColors.Companion.onSheetContainer(): Color = textColor()

@Composable internal fun AppColors.Companion.background(): Color = backgroundColor()

/** Credit-like account types (cards, loans) count as liabilities. */
internal fun AccountTypes.isCreditLike(accountType: String): Boolean = isLiabilityType(accountType)

/** The settings' Sync now row: the first commit's manual sync (SyncCoroutine.kt's syncNow), which sets the last-synced time and posts the result. */
internal fun MainViewModel.syncNow() { viewModelScope.launch { app.ledger.actions.syncNow(this@syncNow) } }

internal fun MainViewModel.signOut() = signOutOfCloudSync()

/** Typed amount text kept to the currency's decimal places (the split-bill form's fields). */
internal fun CurrencyFormatter.filterInput(input: String, currency: String): String = sanitizeAmount(input, currency)

/** A friend's share in minor units. */
internal val app.finance.FriendShare.amount: Long get() = amountMinor

/** The view model's category suggestions (magicRuleSuggestions) as the expense dialog reads them. */
internal val MainViewModel.suggester get() = magicRuleSuggestions

/** The reminder form's repeat choices (ReminderScreen's recurrenceOptions) under the edit sheet's name. */
internal val repeatOptions get() = recurrenceOptions
