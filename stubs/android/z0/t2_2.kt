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
}
