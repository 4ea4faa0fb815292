package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.category.TextSlot

// The PIN form's (ProfileFormContent.kt) own pieces in its package.

/** A field's value setter (kinds 1 and 2: the PIN and its repeat). */
fun StateSetter(kind: Int, state: MutableState<String>): (String) -> Unit = { state.value = it }

/** Submit: hands the PIN in [state] to [callback]. */
class SubmitAction(val callback: Function1<*, *>, val state: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        app.raltezo.ui.uncheckedCast<(String) -> Any?>(callback)(state.value)
    }
}

/** The submit button's text: [label]. */
class ButtonTextContent(val label: String, val enabled: Boolean, val kind: Int) : TextSlot(label)
