/*
 * Builds one statement row as a horizontal layout with three parts. The first is a selection
 * control whose checked state comes from recordedRows, selectionState and rowIndex. The second is
 * a weighted column with the title, the formatted date and up to two hints. The third is an amount
 * box that carries a FlowDirectionToggle for this row. selectionState and flippedRows are shared
 * with other rows and keyed by rowIndex. The toggle and flip callbacks are rebuilt only when their
 * state or index input changes. Three nodes are opened with e0, for the row, the column and the
 * amount box, and closed in reverse by q(true).
 */
package app.ledger.ui

import c1.*
import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter
import app.finance.StatementRow
import app.language.Strings
import app.ledger.flow.FlowDirectionToggle
import app.theme.AppTheme
import java.time.format.DateTimeFormatter
import app.layout.function.l8_2

/** Card content for one statement row: selection box, title, date, hints and the signed amount. */
class TransactionTypeCard(
    private val rowIndex: Int,
    private val selectionState: MutableState<*>,
    private val flippedRows: MutableState<*>,
    private val recordedRows: Set<Int>,
    private val row: StatementRow,
    private val dateFormatter: DateTimeFormatter,
    private val amount: Long,
    private val currencyCode: String,
) : Function3<c0.z_2, c1.m_2, Int, Unit> {

    /**
     * T's second argument is false only when bit 4 is set and bit 0 is clear, for example changed
     * = 16. In that case the whole card is skipped via W.
     */
    override fun invoke(cardScope: c0.z_2, composer: c1.m_2, changed: Int) {
        val composerImpl = composer as c1.l0_2
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            val verticalCenter = s1.b_2.z
            val rowPolicy = c0.z1_2.a(c0.h_2.a, verticalCenter, composer, 48)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val baseModifier = s1.n_2.a
            val rowModifier = s1.a_2.c(composer, baseModifier)
            val factory = s2.g_2.b
            // This row node is the outermost of three. It is closed by the final q(true), after
            // the column and amount box inside it have closed.
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy = s2.g_2.f_2
            c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
            val setLocals = s2.g_2.e_2
            c1.s_2.D(composer, rowLocals, setLocals)
            val setKeyHash = s2.g_2.g
            c1.s_2.D(composer, rowKeyHash, setKeyHash)
            val applyNode = s2.g_2.h
            c1.s_2.z(composer, applyNode)
            val setModifier = s2.g_2.d
            c1.s_2.D(composer, rowModifier, setModifier)
            // The checked value is worked out from recordedRows, selectionState and rowIndex
            // together, not from selectionState alone.
            val checked = isRowSelected(recordedRows, selectionState, rowIndex)
            // The non-short-circuiting or runs both checks on every pass.
            val toggleInputsChanged = composerImpl.g(selectionState) or composerImpl.e(rowIndex)
            var onToggle = composerImpl.Q()
            val empty = c1.l_2.a
            if (toggleInputsChanged || onToggle === empty) {
                // A new RowSelectionToggle is made only when the selection state or the index
                // changed, or nothing was stored yet. Otherwise the earlier one is reused.
                onToggle = RowSelectionToggle(rowIndex, selectionState, 0)
                composerImpl.l0(onToggle)
            }
            z0.g0_2.a(checked, onToggle as Function1<*, *>, null, false, null, composer, 0, 60)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val textColumnModifier = c0.b_2.B(c0.j1_2(1.0f, true), 4.0f, 0.0f, 2)
            val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnModifier = s1.a_2.c(composer, textColumnModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
            c1.s_2.D(composer, columnLocals, setLocals)
            t.s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyNode)
            c1.s_2.D(composer, columnModifier, setModifier)
            // This local shadows the field for the text calls below.
            val row = this.row
            val title = row.title
            val titleSize = cd.l_2.z(13)
            val titleWeight = h3.k_2.t
            l8_2.b(
                title, null, AppTheme.titleColor(composer), titleSize, titleWeight, 0L, null, null, 0L, 2, false, 1, 0,
                null, null, composer, 1597440, 24960, 241578
            )
            // row.date is formatted with the given dateFormatter on every pass that is not
            // skipped.
            val dateText = row.date.format(dateFormatter)
            val dateSize = cd.l_2.z(12)
            l8_2.b(
                dateText, null, AppTheme.subtitleColor(composer), dateSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 24576, 0, 262122
            )
            // The recorded hint appears only for indices in recordedRows. Both branches make a b0
            // call, with the else branch using a shared constant, so q(false) below matches either
            // path.
            if (recordedRows.contains(rowIndex)) {
                composerImpl.b0(-1753766653)
                val hint = Strings.localize("Already recorded?")
                val hintSize = cd.l_2.z(12)
                l8_2.b(
                    hint, null, AppTheme.hintColor(composer), hintSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 24576, 0, 262122
                )
            } else {
                composerImpl.b0(-1766443483)
            }
            composerImpl.q(false)
            val reviewed = row.isReviewed
            // The check hint shows only for rows that are not reviewed and whose index is not in
            // flippedRows. For example, unreviewed row 3 with flippedRows {3} shows no hint.
            // flippedRows.value must be a Set for the cast to succeed.
            if (!reviewed && !(flippedRows.value as Set<*>).contains(rowIndex)) {
                composerImpl.b0(-1753628145)
                val hint = Strings.localize("check")
                val hintSize = cd.l_2.z(12)
                l8_2.b(
                    hint, null, AppTheme.hintColor(composer), hintSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 24576, 0, 262122
                )
            } else {
                composerImpl.b0(-1766443483)
            }
            composerImpl.q(false)
            // Closes the text column before the amount box is opened.
            composerImpl.q(true)
            // The localized label and onFlip are both passed to w.n_2.l, which wraps the amount
            // box's base modifier.
            val toggleLabel = Strings.localize("Switch between money in and money out")
            val flipInputsChanged = composerImpl.g(flippedRows) or composerImpl.e(rowIndex)
            var onFlip = composerImpl.Q()
            // Like the toggle, FlowDirectionToggle is rebuilt only when flippedRows or rowIndex
            // changed, or nothing was stored yet.
            if (flipInputsChanged || onFlip === empty) {
                onFlip = FlowDirectionToggle(rowIndex, flippedRows)
                composerImpl.l0(onFlip)
            }
            val amountBoxModifier = c0.b_2.C(
                c0.f2_2.g(w.n_2.l(baseModifier, false, toggleLabel, null, onFlip as Function0<*>, 13), 48.0f, 0.0f, 2),
                8.0f, 0.0f, 0.0f, 0.0f, 14
            )
            val endAlignment = s1.b_2.D
            val amountPolicy = c0.w_2.a(c0.h_2.d, endAlignment, composer, 54)
            val amountKeyHash = composerImpl.T.hashCode()
            val amountLocals = composerImpl.m()
            val amountModifier = s1.a_2.c(composer, amountBoxModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, amountPolicy, setMeasurePolicy)
            c1.s_2.D(composer, amountLocals, setLocals)
            t.s0_2.r(amountKeyHash, composer, setKeyHash, composer, applyNode)
            c1.s_2.D(composer, amountModifier, setModifier)
            val amount = this.amount
            // Zero counts as not positive. For example, 1500 gives true, while 0 and -1500 both
            // give false and take the second color branch below.
            val positive = amount > 0L
            val amountText = CurrencyFormatter.formatAmount(amount, currencyCode, positive, false, 8)
            val amountStyle = AppTheme.amountTextStyle
            val amountSize = cd.l_2.z(14)
            val amountWeight = h3.k_2.u
            l8_2.b(
                amountText,
                null,
                if (amount > 0L) i3.n_2.w(composerImpl, 126154111, composer, false) else i3.n_2.b(composerImpl, 126154655, composer, false),
                amountSize,
                amountWeight,
                0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 1597440, 12582912, 130986
            )
            // The first q(true) closes the amount box and the second closes the outer row.
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
    }
}
