@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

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

    /**
     * `i(month, onDateSelectionChange, todayMillis, startDateMillis, dateFormatter, selectableDates, colors, locale)`:
     * material3's internal `Month` (one calendar month page) for a single-date picker, where R8 dropped the always-null
     * end date and range-selection info.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        month: androidx.compose.material3.internal.CalendarMonth, onDateSelectionChange: Function1<*, *>, todayMillis: Long,
        startDateMillis: Long?, dateFormatter: DatePickerFormatter, selectableDates: SelectableDates, colors: DatePickerColors,
        locale: java.util.Locale, composer: Composer, changed: Int,
    ) {
        val page: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Month(month, onDateSelectionChange as (Long) -> Unit, todayMillis, startDateMillis, null, null,
                dateFormatter, selectableDates, colors, locale)
        }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(page)(composer, 0)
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

    /**
     * `h(onClick, icon, label, modifier, enabled, composer, changed, defaults)`, whose restart lambda R8 merged into
     * DelegatedComposable (kind 3): a text button with [icon] and [label]; default bit 3 leaves the modifier out.
     */
    @JvmStatic
    fun h(onClick: () -> Any?, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String,
          modifier: androidx.compose.ui.Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val button: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.TextButton({ onClick() },
                if (defaults and 8 != 0) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier, enabled) {
                androidx.compose.material3.Icon(icon, null)
                androidx.compose.material3.Text(label)
            }
        }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(button)(composer, 0)
    }

    /**
     * `b(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester, composer, changed,
     * defaults)`: material3's DatePicker; the default mask keeps the real positions (1 modifier, 2 formatter, 3 colors,
     * 4 title, 5 headline, 6 showModeToggle, 7 focusRequester).
     */
    @JvmStatic
    fun b(
        state: androidx.compose.material3.DatePickerState, modifier: androidx.compose.ui.Modifier?, dateFormatter: DatePickerFormatter?,
        colors: DatePickerColors?, title: Any?, headline: Any?, showModeToggle: Boolean, focusRequester: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val picker: @androidx.compose.runtime.Composable () -> Unit = {
            val formatter = if (default(2) || dateFormatter == null) androidx.compose.runtime.remember { androidx.compose.material3.DatePickerDefaults.dateFormatter() } else dateFormatter
            androidx.compose.material3.DatePicker(
                state = state,
                modifier = if (default(1)) androidx.compose.ui.Modifier else modifier ?: androidx.compose.ui.Modifier,
                dateFormatter = formatter,
                colors = if (default(3) || colors == null) androidx.compose.material3.DatePickerDefaults.colors() else colors,
                title = if (default(4)) ({ androidx.compose.material3.DatePickerDefaults.DatePickerTitle(state.displayMode) })
                    else app.raltezo.ui.uncheckedCast<(@androidx.compose.runtime.Composable () -> Unit)?>(title),
                headline = if (default(5)) ({ androidx.compose.material3.DatePickerDefaults.DatePickerHeadline(state.selectedDateMillis, state.displayMode, formatter) })
                    else app.raltezo.ui.uncheckedCast<(@androidx.compose.runtime.Composable () -> Unit)?>(headline),
                showModeToggle = if (default(6)) true else showModeToggle,
            )
        }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(picker)(composer, 0)
    }
}
