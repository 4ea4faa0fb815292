package app.ledger.ui

import androidx.compose.runtime.MutableState

// The section card as its callers build it with the click held as R8's Function0<Any?> (LazyListBuilder's debts list,
// LedgerListContent2's records header under the name HeaderItemContent): the same click, run for its effect.

fun DebtRecordsSection(onClick: () -> Any?, recordsState: MutableState<*>, debtsState: MutableState<*>, variant: Int): DebtRecordsSection {
    val click: () -> Unit = { onClick() }
    return DebtRecordsSection(click, recordsState, debtsState, variant)
}

fun HeaderItemContent(onClick: () -> Any?, recordsState: MutableState<*>, debtsState: MutableState<*>, variant: Int) =
    DebtRecordsSection(onClick, recordsState, debtsState, variant)
