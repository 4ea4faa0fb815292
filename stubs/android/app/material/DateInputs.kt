/*
 * Runs material3's internal DateInputContent under the screen code's call shape, but ignores the
 * incoming changed flags and passes 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.raltezo.ui.uncheckedCast

/** material3's date-picker types under ScreenContentLambda's names. */
typealias DatePickerColors = androidx.compose.material3.DatePickerColors
typealias DatePickerFormatter = androidx.compose.material3.DatePickerFormatter
typealias SelectableDates = androidx.compose.material3.SelectableDates

/** material3's internal `DateInputContent(selectedDateMillis, onDateSelectionChange, calendarModel, yearRange, formatter, selectableDates, colors, focusRequester)`. */
object DateInputs {
    @JvmStatic
    fun dateInputContent(
        selectedDateMillis: Long?, onDateSelectionChange: (Any?) -> Any?, calendarModel: androidx.compose.material3.internal.CalendarModel,
        yearRange: IntRange, dateFormatter: DatePickerFormatter, selectableDates: SelectableDates, colors: DatePickerColors,
        focusRequester: androidx.compose.ui.focus.FocusRequester, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.DateInputContent(selectedDateMillis, { onDateSelectionChange(it) }, calendarModel, yearRange,
                dateFormatter, selectableDates, colors, focusRequester)
        }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}

/** material3 Text (material.Texts, as z0.l8_2.b) under ScreenContentLambda's name. */
typealias Texts = material.Texts
