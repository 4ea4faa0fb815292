/*
 * Zero-argument click action whose payload picks one of six jobs on a row object. Payload 0 and
 * the default store the row in stateSink and set a boolean state to true. Payloads 1, 2 and 3
 * build a localized PendingDelete with a callback bound to a MainViewModel and store it in
 * stateSink. Payload 4 replaces a selected-id set with one derived from a category id.
 */
package app.ledger.ui;

import actions.DeletePromptAction;
import androidx.compose.runtime.MutableState;
import app.category.PendingDelete;
import app.finance.BudgetProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.language.Strings;
import app.ledger.model.CategoryEntity;
import app.ledger.model.DebtEntity;
import app.ledger.model.PlannedPaymentEntity;
import app.ledger.model.SavingsGoalEntity;
import app.ledger.actions.MainViewModel;

import java.util.List;
import java.util.Set;

public final class DialogRequestAction implements Function0 {

    public final int           payload;
    /**
     * target, stateSink and extra are cast by payload: extra is a MutableState for 0 and the
     * default, a MainViewModel for 1–3 and a CategoryEntity for 4, so a mismatched construction
     * throws ClassCastException on invoke.
     */
    public final Object        target;
    public final MutableState  stateSink;
    public final Object        extra;

    public DialogRequestAction(Object row, MutableState sink, MutableState flag, int payload) {
        this.payload = payload;
        this.target = row;
        this.stateSink = sink;
        this.extra = flag;
    }

    @Override
    public final Object invoke() {
        final int kind = this.payload;
        // Shared title format for payloads 1 and 3; payload 2 uses its own "Delete" format
        // instead.
        String msg = "Remove \"%s\"?";
        switch (kind) {
            case 0: {

                SavingsGoalEntity goal = (SavingsGoalEntity) this.target;
                MutableState sink = this.stateSink;
                sink.setValue(goal);
                MutableState flag = (MutableState) this.extra;
                BudgetScreensKt.setBooleanValue(flag, true);
                break;
            }
            case 1: {

                SavingsGoalEntity goal = (SavingsGoalEntity) this.target;
                Object[] args = {goal.getName()};
                // The goal name fills the %s, and the localized "Remove" label is passed as an
                // extra PendingDelete argument that payload 2 leaves out.
                String m = Strings.localize(msg, args);
                String detail = Strings.localize("The goal and its progress are removed. Recorded contributions stay in your records.");
                String kept = Strings.localize("Remove");
                MainViewModel vm = (MainViewModel) this.extra;
                ActionInvoker cb = new ActionInvoker(vm, goal, 1);
                PendingDelete entry = new PendingDelete(m, detail, kept, cb);
                this.stateSink.setValue(entry);
                break;
            }
            case 2: {

                PlannedPaymentEntity plan = (PlannedPaymentEntity) this.target;
                Object[] args = {plan.getTitle()};
                String m = Strings.localize("Delete \"%s\"?", args);
                String detail = Strings.localize("This scheduled item is removed. Payments already recorded stay.");
                MainViewModel vm = (MainViewModel) this.extra;
                // PlannedDeleteAction gets the constant 3, and PendingDelete is built with three
                // arguments, without the "Remove" label used in payloads 1 and 3.
                PlannedDeleteAction cb = new PlannedDeleteAction(vm, plan, 3);
                PendingDelete entry = new PendingDelete(m, detail, cb);
                this.stateSink.setValue(entry);
                break;
            }
            case 3: {

                BudgetProgress bp = (BudgetProgress) this.target;
                // The title uses the name of the budget nested in BudgetProgress, while the
                // callback receives the whole BudgetProgress.
                Object[] args = {bp.getBudget().getName()};
                String m = Strings.localize(msg, args);
                String detail = Strings.localize("The budget is removed. Your transactions are not affected.");
                String kept = Strings.localize("Remove");
                MainViewModel vm = (MainViewModel) this.extra;
                DeletePromptAction cb = new DeletePromptAction(6, vm, bp);
                PendingDelete entry = new PendingDelete(m, detail, kept, cb);
                this.stateSink.setValue(entry);
                break;
            }
            case 4: {

                CategoryEntity category = (CategoryEntity) this.extra;
                MutableState selectedState = this.stateSink;
                VisibleCategoryRow row = (VisibleCategoryRow) this.target;
                // row.expanded picks which fb.e0_2 helper turns the current set and the category
                // id into the new value, and the result replaces the set in selectedState.
                boolean isExpanded = row.isExpanded();
                Object value;
                if (isExpanded) {
                    Set selectedIds = (Set) selectedState.getValue();
                    value = fb.e0_2.l0(selectedIds, category.getId());
                } else {
                    Set selectedIds = (Set) selectedState.getValue();
                    value = fb.e0_2.n0(selectedIds, category.getId());
                }
                selectedState.setValue(value);
                break;
            }
            default: {

                DebtEntity debt = (DebtEntity) this.target;
                MutableState sink = this.stateSink;
                sink.setValue(debt);
                MutableState flag = (MutableState) this.extra;
                // Unlike payload 0, the flag is set through DashboardScreenKt rather than
                // BudgetScreensKt, and any payload not listed above, such as 5 or 9, lands here.
                DashboardScreenKt.assignBooleanState(flag, true);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Differs from the first constructor only in the type and order of the middle arguments, so
     * extra can hold a non-state value such as a view model or category.
     */
    public DialogRequestAction(Object row, Object extra, MutableState sink, int payload) {
        this.payload = payload;
        this.target = row;
        this.extra = extra;
        this.stateSink = sink;
    }
}
