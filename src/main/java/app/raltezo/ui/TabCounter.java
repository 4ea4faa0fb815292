/*
 * Callback that reacts to the current tab. For budgets, dates, debts or shopping_lists it
 * increments that tab's counter. Any other tab string sets the transaction type to EXPENSE and
 * opens the sheet.
 */
package app.raltezo.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabCounter implements Function0 {
    public final String tab;
    public final MutableIntState debts;
    public final MutableIntState shoppingLists;
    public final MutableIntState budgets;
    public final MutableIntState dates;
    public final MutableState transactionType;
    public final MutableState showSheet;

    public TabCounter(String tab, MutableIntState debts, MutableIntState shoppingLists, MutableIntState budgets, MutableIntState dates, MutableState transactionType, MutableState showSheet) {
        this.tab = tab;
        this.debts = debts;
        this.shoppingLists = shoppingLists;
        this.budgets = budgets;
        this.dates = dates;
        this.transactionType = transactionType;
        this.showSheet = showSheet;
    }

    @Override
    public final Object invoke() {
        // A switch on a String calls hashCode first, so a null tab throws NullPointerException
        // instead of reaching default.
        switch (this.tab) {
            case "budgets":
                // Each call bumps the counter, for example from 0 to 1, so observers see a new
                // value every time. There is no cap, so it wraps past Integer.MAX_VALUE.
                this.budgets.setIntValue(this.budgets.getIntValue() + 1);
                break;
            case "dates":
                this.dates.setIntValue(this.dates.getIntValue() + 1);
                break;
            case "debts":
                this.debts.setIntValue(this.debts.getIntValue() + 1);
                break;
            case "shopping_lists":
                this.shoppingLists.setIntValue(this.shoppingLists.getIntValue() + 1);
                break;
            default:
                this.transactionType.setValue("EXPENSE");
                this.showSheet.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
