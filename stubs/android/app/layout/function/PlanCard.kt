package app.layout.function

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import java.text.NumberFormat

/**
 * The invented name of material3's `TimePickerState`, as its TimeInput code (copied into the app) reads it: `detail` is
 * the minute, `text()` material3's two-digit `toLocalString(2)`, and [Navigator.textFor] the hour as displayed
 * (12-hour clock unless the state is 24-hour).
 */
@OptIn(ExperimentalMaterial3Api::class)
typealias PlanCard = TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
val TimePickerState.detail: Int get() = minute

fun Int.text(): String = NumberFormat.getIntegerInstance().apply {
    isGroupingUsed = false
    minimumIntegerDigits = 2
}.format(this)

object Navigator {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun textFor(state: TimePickerState): String = when {
        state.is24hour -> state.hour % 24
        state.hour % 12 == 0 -> 12
        else -> state.hour % 12
    }.text()
}
