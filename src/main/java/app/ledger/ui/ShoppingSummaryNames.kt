package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.finance.ShoppingListSummary
import app.ledger.model.ShoppingListEntity
import app.theme.AppTheme
import app.theme.localColors

/** ShoppingListSummary's totals under the names the convert button reads (ConvertButtonContent). */
internal val ShoppingListSummary.completedTotalCents: Long get() = checkedTotalMinor
internal val ShoppingListSummary.totalCents: Long get() = estimatedTotalMinor

/** The list card's counts (CleanItemCardLambda: "checked/total done"). */
internal val ShoppingListSummary.total: Int get() = totalItems
internal val ShoppingListSummary.checked: Int get() = checkedItems

/** The list summary card's (BudgetSummaryContent) totals and counts. */
internal val ShoppingListSummary.estimatedTotal: Long get() = estimatedTotalMinor
internal val ShoppingListSummary.doneAmount: Long get() = checkedTotalMinor
internal val ShoppingListSummary.remainingAmount: Long get() = remainingTotalMinor
internal val ShoppingListSummary.completedCount: Int get() = checkedItems
internal val ShoppingListSummary.totalCount: Int get() = totalItems
internal val ShoppingListSummary.remainingCount: Int get() = uncheckedItems

/** The list card's title, and the expense the list was last converted into (its "Logged" badge). */
internal val ShoppingListEntity.name: String get() = title
internal val ShoppingListEntity.loggedReference: String? get() = lastConvertedTxId

/** The text colour on the primary-coloured convert button. */
internal val AppTheme.onPrimary: Color @Composable get() = localColors.current.onPrimary
