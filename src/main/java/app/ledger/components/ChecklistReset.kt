package app.ledger.components

import androidx.compose.runtime.MutableState

/** Called with a saved checklist's id (ChecklistHandler.save): clears the typed name and closes the dialog. */
class ChecklistReset(private val name: MutableState<String>, private val shown: MutableState<Boolean>, private val kind: Int) : (String) -> Unit {
    override fun invoke(listId: String) {
        name.value = ""
        shown.value = false
    }
}
