package z0

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composer

/**
 * Bridge for material3's private `HorizontalMonthsList(lazyListState, selectedDateMillis, onDateSelectionChange,
 * onDisplayedMonthChange, calendarModel, yearRange, dateFormatter, selectableDates, colors)` (DatePickerKt), whose
 * restart lambda R8 merged into an app lambda group. The function is private in material3 1.4, so the call is
 * handed on by reflection.
 */
object t2_2 {
    private val horizontalMonthsList by lazy {
        Class.forName("androidx.compose.material3.DatePickerKt").declaredMethods
            .first { it.name == "HorizontalMonthsList" }
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun g(
        lazyListState: LazyListState?, selectedDateMillis: Long?, onDateSelectionChange: Function1<*, *>?,
        onDisplayedMonthChange: Function1<*, *>?, calendarModel: Any?, yearRange: IntRange?,
        dateFormatter: DatePickerFormatter?, selectableDates: SelectableDates?, colors: DatePickerColors?,
        composer: Composer, changed: Int,
    ) {
        horizontalMonthsList.invoke(
            null, lazyListState, selectedDateMillis, onDateSelectionChange, onDisplayedMonthChange, calendarModel,
            yearRange, dateFormatter, selectableDates, colors, composer, changed,
        )
    }
}
