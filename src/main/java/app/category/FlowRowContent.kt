/*
 * Emits a row of chips into a flow layout and picks one of two layouts by caseIndex. Case 0 shows
 * up to six CategoryEntity chips with a selected state. Any other index shows one unselected chip
 * per String row. Each chip's click action is an Action2 or ActionCallback2 built from the row,
 * filterState and selectedState. It is stored through l0 and reused from Q until an input changes.
 * Both branches cast composer to c1.l0_2 and changed to Int without checks.
 */
package app.category

import c1.*
import androidx.compose.runtime.MutableState
import app.ledger.model.CategoryEntity
import app.theme.AppTheme

/**
 * FlowRow content: up to six category chips (case 0) or one chip per text row.
 */
class FlowRowContent(
    val rows: List<Any?>,
    val filterState: MutableState<Any?>,
    val selectedState: MutableState<String?>,
    val caseIndex: Int
) : ButtonContent {
    public override fun invoke(
        flowRow: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Only 0 takes the category layout; every other value, not just 1, takes the text layout.
        when (this.caseIndex) {
            0 -> {
                val flags = changed as Int
                val composerImpl = composer as c1.l0_2
                // Worked bits: flags 0x10 gives T the pair (0, false) and flags 0x11 gives (1,
                // true); when T returns false no chip is emitted and W runs instead.
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    // take(6) keeps the first six entries and passes shorter lists whole, so ten
                    // categories give six chips and two give two.
                    for (row in rows.take(6)) {
                        val category = row as CategoryEntity
                        // A chip counts as selected only when selectedState holds exactly this
                        // category's id.
                        val selected = selectedState.value == category.id
                        // Boolean or does not short-circuit, so all three g calls run on every
                        // pass even after one returns true.
                        val changedChip = composerImpl.g(filterState) or
                            composerImpl.g(category) or
                            composerImpl.g(selectedState)
                        var nextSlot = composerImpl.Q()
                        // A new Action2 is built only when an input reported a change or Q
                        // returned the c1.l_2.a marker; otherwise the action stored earlier is
                        // reused.
                        if (changedChip || nextSlot === c1.l_2.a) {
                            nextSlot = Action2(
                                category,
                                filterState,
                                selectedState,
                                1
                            )
                            composerImpl.l0(nextSlot)
                        }
                        val rowAction = nextSlot as Action
                        // The chip gets its selected flag, the stored action, a CardItem label for
                        // the category and two colours read from AppTheme.
                        z0.u0_2.e(
                            selected,
                            rowAction,
                            m1.l_2.d(
                                -328105429,
                                CardItem(
                                    category,
                                    0
                                ),
                                composerImpl
                            ),
                            null,
                            false,
                            null,
                            z0.k3_2.a(
                                0L,
                                AppTheme.lightColorsPlaceholder(composerImpl),
                                AppTheme.getPrimaryColor(composerImpl),
                                composerImpl,
                                3455
                            ),
                            null,
                            null,
                            composerImpl,
                            384,
                            3832
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                val flags = changed as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(flags and 1, (flags and 0x11) != 16)) {
                    // Every entry must be a String, or the cast on the next line throws.
                    for (item in rows) {
                        val row = item as String
                        val changedRow = composerImpl.g(filterState) or
                            composerImpl.g(selectedState) or
                            composerImpl.g(row)
                        var value = composerImpl.Q()
                        if (changedRow || value === c1.l_2.a) {
                            value = ActionCallback2(
                                row,
                                filterState,
                                selectedState,
                                2
                            )
                            composerImpl.l0(value)
                        }
                        // The first argument is the literal false, so text-row chips never show as
                        // selected, whatever selectedState holds.
                        z0.u0_2.e(
                            false,
                            value as Action,
                            m1.l_2.d(
                                -1599054218,
                                LabelContent(row, 8, 0.toByte()),
                                composerImpl
                            ),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            composerImpl,
                            390,
                            4088
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }
        }
        return Unit
    }
}
