package app.category;

import app.base.Unit;
import app.coroutine.MutableLongState;
import app.finance.DailySpendCell;
import app.functions.Action;

/**
 * When invoked, copies the cell's dayStartMs into the long state. Both caseIndex values do the
 * same, and the value is read at call time, not at construction.
 */
public final class ForwardValueAction implements Action {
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
        switch (caseIndex) {
            case 0:
                target.setValue(holder.dayStartMs);
                return Unit.INSTANCE;
            default:
                target.setValue(holder.dayStartMs);
                return Unit.INSTANCE;
        }
    }
}
