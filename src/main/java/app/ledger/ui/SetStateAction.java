package app.ledger.ui;

import app.ledger.model.DebtEntity;

public final class SetStateAction implements sb.a_2 {
    public final boolean isDue;
    public final DebtEntity debt;
    public final c1.g1_2 dueAcc;
    public final c1.g1_2 payAcc;

    public SetStateAction(boolean isDue, DebtEntity debt, c1.g1_2 dueAcc, c1.g1_2 payAcc) {
        this.isDue = isDue;
        this.debt = debt;
        this.dueAcc = dueAcc;
        this.payAcc = payAcc;
    }

    @Override
    public final Object invoke() {
        boolean isDue = this.isDue;
        DebtEntity debt = this.debt;
        // Only one holder is written, chosen by isDue, and the other keeps its value. A null debt
        // throws here, not at construction.
        if (isDue) {
            dueAcc.setValue(debt.accountId);
        } else {
            payAcc.setValue(debt.accountId);
        }
        return eb.a0_2.a;
    }
}
