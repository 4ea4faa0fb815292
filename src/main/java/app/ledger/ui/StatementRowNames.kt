package app.ledger.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter
import app.finance.StatementRow
import app.theme.AppTheme
import app.theme.localColors

// What the statement review's row card (TransactionTypeCard) reads.

/** The row's title: the payee it was booked to (SyncEngine.importStatementRows books it as the merchant). */
val StatementRow.title: String get() = payee

/** A row whose money direction the parser was sure of needs no "check" hint. */
val StatementRow.isReviewed: Boolean get() = directionSure

/**
 * Whether the row is ticked for import: rows not yet recorded start ticked, recorded ones unticked, and [selection]
 * holds the rows whose tick the user switched.
 */
fun isRowSelected(recordedRows: Set<Int>, selection: MutableState<*>, index: Int): Boolean =
    (index !in recordedRows) != (selection.value as Set<*>).contains(index)

/** The row's check box: [index] joins or leaves the switched rows. */
class RowSelectionToggle(private val index: Int, private val selection: MutableState<*>, private val kind: Int) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        val switched = selection as MutableState<Set<Int>>
        switched.value = if (index in switched.value) switched.value - index else switched.value + index
    }
}

/** CurrencyFormatter.formatMoney with R8's default mask (bit 3: masked). */
fun CurrencyFormatter.formatAmount(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean, defaults: Int): String =
    formatMoney(minorUnits, currency, showSign, if (defaults and 8 != 0) false else masked)

/** The primary text colour (AppColors keeps it in `error`). */
fun AppTheme.titleColor(composer: Composer): Long = composer.consume(localColors).error.value.toLong()

/** The secondary text colour (AppColors keeps it in `inverse`). */
fun AppTheme.subtitleColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()

/** The warning colour (AppColors keeps it in `onSurface`, as AppTheme.warning() reads it). */
fun AppTheme.hintColor(composer: Composer): Long = composer.consume(localColors).onSurface.value.toLong()
