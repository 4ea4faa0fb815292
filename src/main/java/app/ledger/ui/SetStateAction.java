/*
 * Function0 that, when invoked, writes the held debt's account id into dueAcc if isDue is true,
 * and into payAcc otherwise. The other state is left unchanged, and the call returns
 * Unit.INSTANCE.
 */
package app.ledger.ui;

import app.ledger.model.DebtEntity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final boolean isDue;
    public final DebtEntity debt;
    public final MutableState dueAcc;
    public final MutableState payAcc;

    public SetStateAction(boolean isDue, DebtEntity debt, MutableState dueAcc, MutableState payAcc) {
        this.isDue = isDue;
        this.debt = debt;
        this.dueAcc = dueAcc;
        this.payAcc = payAcc;
    }

    @Override
    public final Object invoke() {
        boolean isDue = this.isDue;
        DebtEntity debt = this.debt;
        if (isDue) {
            // getAccountId is read at each invoke, not when the action is constructed.
            dueAcc.setValue(debt.getAccountId());
        } else {
            payAcc.setValue(debt.getAccountId());
        }
        return Unit.INSTANCE;
    }
}
