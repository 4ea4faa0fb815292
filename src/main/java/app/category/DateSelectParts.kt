package app.category

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

/** The picked hour or minute as DateSelectAction reads it off the time picker (`pick.hour.current`): the value itself. */
val Int.current: Int get() = this

/** The picked day at UTC midnight, or null with none picked (`selectedDateMillis`), as DateSelectAction reads it. */
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerState.selectedMillis(): Long? = selectedDateMillis
