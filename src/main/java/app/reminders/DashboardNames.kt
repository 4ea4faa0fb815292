package app.reminders

import app.finance.CategoryTree
import app.ledger.model.TransactionEntity

/**
 * An entry the dashboard's week totals may count, as DashboardLoader asks it: one due by today (not deleted, not
 * linked, not a pending entry without an account). The week windows themselves are cut from the entries afterwards,
 * so [weeks] narrows nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun CategoryTree.txIsVisibleExpenseInWindow(tx: TransactionEntity, nowMs: Long, weeks: Int): Boolean = isDueNow(tx, nowMs)
