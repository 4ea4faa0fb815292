package app.layout.function

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * R8's names for material3's time-picker state as app/ledger/ui/SetIntValueAction.java (mode 2) uses it: `b` the
 * selection, a [c9_2] holding TimePickerSelectionMode's value (0 hour, 1 minute), and `a(value)` selects it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class d9_2(val state: TimePickerState) {
    @JvmField
    val b: State<c9_2> = derivedStateOf { c9_2(state.selection.value) }

    fun a(value: Int) {
        state.selection = if (value == TimePickerSelectionMode.Hour.value) TimePickerSelectionMode.Hour else TimePickerSelectionMode.Minute
    }
}

/** R8's boxed TimePickerSelectionMode: `a` its value. */
class c9_2(@JvmField val a: Int)
