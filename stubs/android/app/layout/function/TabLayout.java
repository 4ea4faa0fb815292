package app.layout.function;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Bridge for R8's invented holder `TabLayout.render`: material3's private {@code YearPicker(modifier, displayedMonthMillis,
 * onYearSelected, selectableDates, calendarModel, yearRange, colors)} (the date picker's year grid, as R8's lambda in
 * app/category/ResultLauncherLambda.java calls it), reached through its compiled accessor {@code DatePickerKt.access$YearPicker}.
 */
public final class TabLayout {
    private TabLayout() {}

    private static Method yearPicker;

    public static void render(Modifier modifier, long displayedMonthMillis, Function1 onYearSelected, SelectableDates selectableDates,
            CalendarModel calendarModel, IntRange yearRange, DatePickerColors colors, Composer composer, int changed) {
        try {
            if (yearPicker == null) {
                yearPicker = Class.forName("androidx.compose.material3.DatePickerKt").getMethod("access$YearPicker", Modifier.class, long.class,
                        Function1.class, SelectableDates.class, CalendarModel.class, IntRange.class, DatePickerColors.class, Composer.class, int.class);
            }
            yearPicker.invoke(null, modifier, displayedMonthMillis, onYearSelected, selectableDates, calendarModel, yearRange, colors, composer, changed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
