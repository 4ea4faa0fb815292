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

/** material3 Text (as z0.l8_2.b) under ScreenContentLambda's name. */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Labels.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
