/*
 * Updates two captured MutableStates together when invoked, with the kind set in the constructor
 * choosing the change. Kinds 0, 4 and 8 flip the first state, and they reset the second only when
 * the flip leaves the first false. Most of the other kinds write null or a Boolean into each
 * state. The default kind passes both states and the first state's String value to
 * ExpenseDialogKt.addSearchTag. In that kind the field named flag holds a String.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.List;
import lists.ListConversions;
import util.CollectionUtils;
import util.TransactionFilter;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState flag;
    public final MutableState selection;

    public StateResetAction(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.flag = mutableState;
        this.selection = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        List currentList;
        switch (this.kind) {
            case 0:
                mutableState = this.flag;
                // The new value is the negation of what DashboardScreenKt.readFlag returns. The
                // check on the next line reads the state back, so it acts on the value just
                // written.
                mutableState.setValue(!DashboardScreenKt.readFlag(mutableState));
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState = this.selection;
                    // Only lists with more than one element are shortened: [a, b, c] becomes [a,
                    // b], while a one-element list stays as it is. So this path never empties the
                    // selection.
                    if (((List) mutableState.getValue()).size() > 1) {
                        currentList = (List) mutableState.getValue();
                        mutableState.setValue(ListConversions.toList(CollectionUtils.dropLast(currentList)));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(null);
                BudgetScreensKt.setBooleanValue(this.selection, true);
                break;
            case 2:
                BudgetScreensKt.setBooleanValue(this.flag, false);
                this.selection.setValue(null);
                break;
            case 3:
                this.flag.setValue(null);
                this.selection.setValue(Boolean.FALSE);
                break;
            case 4:
                mutableState = this.flag;
                mutableState.setValue(!DashboardScreenKt.getFlagValue(mutableState));
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState = this.selection;
                    // Closing the toggle resets the filter to TransactionFilter.ALL, while opening
                    // it leaves the current filter as it is.
                    mutableState.setValue(TransactionFilter.ALL);
                }
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                this.selection.setValue(null);
                break;
            case 6:
                this.flag.setValue(null);
                this.selection.setValue(Boolean.FALSE);
                break;
            case 7:
                this.flag.setValue(null);
                this.selection.setValue(Boolean.FALSE);
                break;
            case 8:
                mutableState = this.flag;
                // The flag must already hold a Boolean, because a null value makes the unboxing
                // throw. When the flip gives false, the text in the second state is cleared to an
                // empty string.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    this.selection.setValue("");
                }
                return Unit.INSTANCE;
            case 9:
                this.flag.setValue(null);
                DashboardScreenKt.assignBooleanState(this.selection, true);
                break;
            case 10:
                DashboardScreenKt.assignBooleanState(this.flag, false);
                this.selection.setValue(null);
                break;
            case 11:
                this.flag.setValue(Boolean.FALSE);
                this.selection.setValue(Boolean.TRUE);
                break;
            default:
                mutableState = this.flag;
                // The first state is read as a String, so any other value there fails the cast
                // before addSearchTag is called.
                ExpenseDialogKt.addSearchTag(this.selection, mutableState, (String) mutableState.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
