/*
 * Turns a chosen period token into an optional target date and passes it to a seven-argument
 * callback, together with the form's text fields and a fixed time span. On each call it reads the
 * current period from periodState. It then computes the date from the present moment or from
 * stored values. The title and the three detail states are also read at call time, so edits made
 * after construction are seen.
 */
package app.ledger.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.util.Calendar;

public final class DateRangeResolver implements Function0 {
    /**
     * The goal being edited, or null; it is only consulted for the KEEP period.
     */
    public final app.ledger.model.SavingsGoalEntity source;
    public final kotlin.jvm.functions.Function7 callback;
    public final long fromTime;
    public final long toTime;
    public final MutableState periodState;
    public final MutableState customDateState;
    public final MutableState titleState;
    public final MutableState detailAState;
    public final MutableState detailBState;
    public final MutableState detailCState;

    public DateRangeResolver(app.ledger.model.SavingsGoalEntity source, kotlin.jvm.functions.Function7 callback, long fromTime, long toTime, MutableState periodState, MutableState customDateState, MutableState titleState, MutableState detailAState, MutableState detailBState, MutableState detailCState) {
        this.source = source;
        this.callback = callback;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.periodState = periodState;
        this.customDateState = customDateState;
        this.titleState = titleState;
        this.detailAState = detailAState;
        this.detailBState = detailBState;
        this.detailCState = detailCState;
    }

    @Override public final Object invoke() {
        // Calendar starts at the current time in the default zone. Adding months clamps the day,
        // e.g. 31 January plus 3 months becomes 30 April.
        Calendar calendar = Calendar.getInstance();
        String period = (String) periodState.getValue();
        Long date = null;
        // periodState must hold a non-null String, because switching on null throws
        // NullPointerException. Matching is exact, and any other token, such as NONE, leaves date
        // null.
        switch (period) {
            case "M3":
                calendar.add(Calendar.MONTH, 3);
                date = calendar.getTimeInMillis();
                break;
            case "M6":
                calendar.add(Calendar.MONTH, 6);
                date = calendar.getTimeInMillis();
                break;
            case "Y1":
                calendar.add(Calendar.YEAR, 1);
                date = calendar.getTimeInMillis();
                break;
            case "CUSTOM":
                // The custom date is passed through as stored, so a null custom value also yields
                // a null date.
                date = (Long) customDateState.getValue();
                break;
            case "KEEP":
                // Without an existing goal, KEEP has nothing to keep and the date stays null.
                if (source != null) {
                    date = source.getTargetDateEpochMs();
                }
                break;
            default:
                break;
        }
        // Argument order is title, fromTime, toTime, date, then the three detail strings; fromTime
        // and toTime are passed unchanged from construction.
        callback.invoke(
                (String) titleState.getValue(),
                fromTime,
                toTime,
                date,
                (String) detailAState.getValue(),
                (String) detailBState.getValue(),
                (String) detailCState.getValue());
        return Unit.INSTANCE;
    }
}
