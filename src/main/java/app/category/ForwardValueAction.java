/*
 * Copies the day-start time held by a DailySpendCell into a MutableLongState each time it is
 * invoked, and serves as a no-argument callback that returns Unit.
 */
package app.category;

import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;
import app.finance.DailySpendCell;
import kotlin.jvm.functions.Function0;

public final class ForwardValueAction implements Function0 {
    public final int caseIndex;
    public final DailySpendCell holder;
    public final MutableLongState target;

    public ForwardValueAction(DailySpendCell dayStart, MutableLongState longState, int i) {
        this.caseIndex = i;
        this.holder = dayStart;
        this.target = longState;
    }

    @Override
    public final Object invoke() {
        // Both branches perform the same copy, so the caseIndex passed in does not change the
        // outcome.
        switch (caseIndex) {
            case 0:
                target.setValue(holder.getDayStartMs());
                return Unit.INSTANCE;
            default:
                target.setValue(holder.getDayStartMs());
                return Unit.INSTANCE;
        }
    }
}
