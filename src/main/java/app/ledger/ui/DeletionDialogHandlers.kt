package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.language.Strings
import app.ledger.model.ReservedNames
import ledger.ActionsState

// The reset sheet's handlers that app/ledger/ui/DeletionDialogContent.java builds (R8 lambda groups; only the kinds it builds).

/** Kind 1: a data section's name, localized, one line of the sheet's message. */
class SectionNameFormatter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(section: Any?): Any? = Strings.localize((section as ReservedNames).label)
}

/** Kind 4: the delete-cloud checkbox sets [state] to its new value. */
class CheckedStateSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        state.value = checked as Boolean
        return Unit
    }
}

/** Kind 7: a section row's checkbox adds [section] to the chosen set in [selection] or takes it out. */
class SectionCheckedHandler(private val kind: Int, private val section: ReservedNames, private val selection: MutableState<Any?>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Any?): Any? {
        val chosen = selection.value as Set<ReservedNames>
        selection.value = if (checked as Boolean) chosen + section else chosen - section
        return Unit
    }
}

/** Kind 2: the Delete button runs [actions], then closes the confirmation ([first]) and the sheet ([second]). */
class ActionClickHandler(private val kind: Int, private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val actions: ActionsState) : () -> Any? {
    override fun invoke(): Any? {
        actions.confirm()
        first.value = false
        second.value = false
        return Unit
    }
}
