/*
 * Callback that sets a shared int state and then navigates to the budgets route. index picks the
 * value written: 1 for cases 0 and 3, 0 for cases 1 and 2, and 2 for case 4 and any other index.
 */
package app.raltezo.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BudgetNavigation implements Function0 {
    public final int index;
    public final Function1 onNavigate;
    public final MutableIntState navController;

    public BudgetNavigation(Function1 onNavigate, MutableIntState navController, int i) {
        this.index = i;
        this.onNavigate = onNavigate;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The state changes before onNavigate runs, so the new value is already set by the
                // time navigation is requested.
                this.navController.setIntValue(1);
                this.onNavigate.invoke("budgets");
                break;
            case 1:
                this.navController.setIntValue(0);
                this.onNavigate.invoke("budgets");
                break;
            case 2:
                this.navController.setIntValue(0);
                this.onNavigate.invoke("budgets");
                break;
            case 3:
                this.navController.setIntValue(1);
                this.onNavigate.invoke("budgets");
                break;
            case 4:
                this.navController.setIntValue(2);
                this.onNavigate.invoke("budgets");
                break;
            // Indexes above 4, or negative ones, land here and behave exactly like case 4.
            default:
                this.navController.setIntValue(2);
                this.onNavigate.invoke("budgets");
                break;
        }
        return Unit.INSTANCE;
    }
}
