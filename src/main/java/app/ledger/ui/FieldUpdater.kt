package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.raltezo.ui.uncheckedCast

/**
 * A field's change callback ([kind] names the call site or the field): the new value (text, checked flag) goes into
 * [state]; a placement callback stores the placed size.
 */
class FieldUpdater @JvmOverloads constructor(val kind: Any?, val state: MutableState<*>, val mode: Int = 0) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        uncheckedCast<MutableState<Any?>>(state).value = if (value is LayoutCoordinates) value.size else value
    }
}
