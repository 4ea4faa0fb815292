/*
 * Holds the arguments of one date-range row and replays them when Compose calls it as a
 * two-argument function. invoke casts its first argument to a Composer and hands the stored title,
 * start and end millis, modifier, text style and flags to ForecastEntry.renderDateRange.
 */
package app.category;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangeRenderer implements Function2 {
    public final String title;
    public final long startMillis;
    public final long endMillis;
    public final androidx.compose.ui.Modifier modifier;
    public final z1.t_2 textStyle;
    public final int flags;

    public DateRangeRenderer(String title, long startMillis, long endMillis, androidx.compose.ui.Modifier modifier, z1.t_2 textStyle, int version, int flags) {
        this.title = title;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        ((Number) changed).intValue();
        int notify = c1.s_2.F(1);
        // flags goes last, after the composer and the value from c1.s_2.F(1).
        ForecastEntry.renderDateRange(title, startMillis, endMillis, modifier, textStyle, typedComposer, notify, flags);
        return Unit.INSTANCE;
    }
}
