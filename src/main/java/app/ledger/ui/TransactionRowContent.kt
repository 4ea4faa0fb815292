/*
 * Renders one item of a list in one of two forms, chosen by variant. Variant 0 takes the item at
 * the given index and reads hideBalances from the session state. It reuses or rebuilds a click
 * action, and builds a reminder action only for reminder items, then calls TransactionRow. Variant
 * 1 shifts the stored month forward by the index, emits a layout node and calls z0.t2_2.i for that
 * month. Both forms share eight untyped fields. Each secondary constructor fixes which value goes
 * into which field, and every read casts it back to that type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ledger.ui

import c1.*
import a1.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.finance.CategoryEntityOrDueItem
import app.finance.DueItemKind
import app.ledger.actions.MainViewModel
import app.ledger.due.DueItemAction
import com.raltezo.app.security.VaultSessionState
import java.time.Instant

/**
 * Lazy list item content. Variant 0 draws a transaction or due-item row, variant 1 draws one month page
 * of a calendar. Each variant stores its own values in the shared fields.
 */
class TransactionRowContent private constructor(
    private val variant: Int,
    private val itemsOrCalendarModel: Any?,
    private val rowStateOrMonth: Any?,
    private val sessionStateOrOnSelect: Any?,
    private val primaryActionOrReferenceDate: Any?,
    private val secondaryActionOrSelection: Any?,
    private val tertiaryActionOrDisplayOption: Any?,
    private val viewModelOrFilterOption: Any?,
    private val dialogStateOrStyleOption: Any?,
) : Function4<e0.c_2, Int, c1.m_2, Int, Unit> {

    /**
     * Variant 1 stores its arguments in the listed order. So onSelect goes into
     * sessionStateOrOnSelect, referenceDate into primaryActionOrReferenceDate, selection into
     * secondaryActionOrSelection, and so on.
     */
    constructor(
        calendarModel: a1.w0,
        month: a1.z0_2,
        onSelect: Function1<*, *>,
        referenceDate: a1.v0_2,
        selection: Long?,
        displayOption: z0.u1_2,
        filterOption: z0.o1_2,
        styleOption: z0.m1_2,
    ) : this(1, calendarModel, month, onSelect, referenceDate, selection, displayOption, filterOption, styleOption)

    /**
     * Variant 0 does not store its arguments in parameter order. sessionState goes into the third
     * field and viewModel into the seventh. Any new read must cast each field to the type this
     * constructor put there.
     */
    constructor(
        items: List<*>,
        rowState: State<*>,
        onPrimaryAction: Function0<*>,
        onSecondaryAction: Function0<*>,
        onTertiaryAction: Function0<*>,
        viewModel: MainViewModel,
        sessionState: State<*>,
        dialogState: MutableState<*>,
    ) : this(0, items, rowState, sessionState, onPrimaryAction, onSecondaryAction, onTertiaryAction, viewModel, dialogState)

    /**
     * Every field read casts to the type its constructor stored, and a mismatch throws
     * ClassCastException. Any variant other than 0 takes the calendar branch.
     */
    override fun invoke(scope: e0.c_2, index: Int, composer: c1.m_2, changed: Int) {
        when (variant) {
            0 -> {
                val viewModel = viewModelOrFilterOption as MainViewModel
                // Work out which of the scope and index arguments changed since the last composition
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as c1.l0_2).g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index bit is added only when the caller left bits 0x30 of changed at zero.
                // Otherwise the caller's bits are kept as they are.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as c1.l0_2).e(index)) 32 else 16
                }
                val composerImpl = composer as c1.l0_2
                // The second argument is false only when bits 1, 4 and 7 are set and bit 0 is
                // clear. For example, changed = 0x80 with both checks false gives dirty = 0x80 | 2
                // | 16 = 146. When T returns false, the body is skipped and W is called instead.
                if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // The index must lie inside items, or get throws IndexOutOfBoundsException.
                    // The element must be a CategoryEntityOrDueItem.
                    val item = (itemsOrCalendarModel as List<*>)[index] as CategoryEntityOrDueItem
                    // This b0 call is matched by q(false) after TransactionRow. Each nested b0
                    // below is likewise followed by q(false) on both branches. Keep these pairs
                    // together when editing.
                    composerImpl.b0(-1687522048)
                    // hideBalances is read again on every pass that is not skipped, so the session
                    // state must hold a VaultSessionState.
                    val hideBalances = ((sessionStateOrOnSelect as State<*>).value as VaultSessionState).hideBalances
                    // The checks are joined with the non-short-circuiting or, so all five g calls
                    // run on every pass. Switching to || would skip the later calls whenever an
                    // earlier one returned true.
                    val clickInputsChanged = composerImpl.g(item) or composerImpl.g(rowStateOrMonth as State<*>) or
                        composerImpl.g(primaryActionOrReferenceDate as Function0<*>) or
                        composerImpl.g(secondaryActionOrSelection as Function0<*>) or
                        composerImpl.g(tertiaryActionOrDisplayOption as Function0<*>)
                    var clickAction = composerImpl.Q()
                    val empty = c1.l_2.a
                    // The action is rebuilt when any input check fired or Q() returned the
                    // c1.l_2.a sentinel. Otherwise the object returned by Q() is reused unchanged.
                    if (clickInputsChanged || clickAction === empty) {
                        val action = TransactionRowClickAction(
                            item,
                            primaryActionOrReferenceDate as Function0<*>,
                            secondaryActionOrSelection as Function0<*>,
                            tertiaryActionOrDisplayOption as Function0<*>,
                            rowStateOrMonth as State<*>,
                            dialogStateOrStyleOption as MutableState<*>,
                        )
                        composerImpl.l0(action)
                        clickAction = action
                    }
                    val onClick = clickAction as Function0<*>
                    val onReminder: Function0<*>?
                    if (item.source == DueItemKind.REMINDER) {
                        composerImpl.b0(-1686968017)
                        // The view model is checked with i and the item with g. Both calls always
                        // run because of or.
                        val reminderInputsChanged = composerImpl.i(viewModel) or composerImpl.g(item)
                        var reminderAction = composerImpl.Q()
                        if (reminderInputsChanged || reminderAction === empty) {
                            reminderAction = DueItemAction(7, viewModel, item)
                            composerImpl.l0(reminderAction)
                        }
                        onReminder = reminderAction as Function0<*>
                        composerImpl.q(false)
                    } else {
                        // The non-reminder path still makes its own b0 and q(false) calls, with a
                        // different constant, so both branches keep the same pairing.
                        composerImpl.b0(-1686877807)
                        composerImpl.q(false)
                        onReminder = null
                    }
                    TransactionRow(item, hideBalances, onClick, onReminder, composer, 0)
                    composerImpl.q(false)
                } else {
                    // W runs in place of the whole row when T reported nothing to redo.
                    composerImpl.W()
                }
            }
            else -> {
                val calendarModel = itemsOrCalendarModel as a1.w0
                // Uses the same dirty-flag computation and skip test as variant 0.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as c1.l0_2).g(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as c1.l0_2).e(index)) 32 else 16
                }
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
                    var month = rowStateOrMonth as a1.z0_2
                    // The calendar model must also be an a1.y0_2, because the month shift below
                    // needs calendarModelImpl.e.
                    val calendarModelImpl = calendarModel as a1.y0_2
                    // Pages after the first are offset by their index in months
                    if (index > 0) {
                        // month.e is read as epoch milliseconds, converted to a local date in zone
                        // a1.y0_2.e, advanced by index months, and turned back into a month by e.
                        // For example, index 2 on a January base gives March. Index 0 keeps the
                        // constructor's month.
                        month = calendarModelImpl.e(
                            Instant.ofEpochMilli(month.e).atZone(a1.y0_2.e).toLocalDate().plusMonths(index.toLong())
                        )
                    }
                    val pageModifier = e0.c_2.a(scope)
                    val onSelect = sessionStateOrOnSelect as Function1<*, *>
                    val referenceDate = primaryActionOrReferenceDate as a1.v0_2
                    // selection may be null, and it is passed on as is.
                    val selection = secondaryActionOrSelection as Long?
                    val displayOption = tertiaryActionOrDisplayOption as z0.u1_2
                    val filterOption = viewModelOrFilterOption as z0.o1_2
                    val styleOption = dialogStateOrStyleOption as z0.m1_2
                    val measurePolicy = c0.o_2.d(s1.b_2.p, false)
                    val keyHash = c1.s_2.r(composer)
                    val localMap = composerImpl.m()
                    val modifier = s1.a_2.c(composer, pageModifier)
                    val factory = s2.g_2.b
                    // e0 here is matched by q(true) after the z0.t2_2.i call. The S flag decides
                    // whether l(factory) or o0 runs between them.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, localMap, s2.g_2.e_2)
                    val setKeyHash = s2.g_2.g
                    // The key hash is set only when S is true or Q() returns a value different
                    // from keyHash.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        t.s0_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c1.s_2.D(composer, modifier, s2.g_2.d)
                    // Only referenceDate.s and calendarModel.a are passed on, not the objects
                    // themselves.
                    z0.t2_2.i(
                        month, onSelect, referenceDate.s, selection, displayOption, filterOption, styleOption,
                        calendarModel.a, composer, 221184
                    )
                    composerImpl.q(true)
                } else {
                    // When T returns false, the page is skipped via W.
                    composerImpl.W()
                }
            }
        }
    }
}
