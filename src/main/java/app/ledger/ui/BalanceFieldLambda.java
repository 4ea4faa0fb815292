package app.ledger.ui;

import app.ledger.actions.MainViewModel;
import app.ledger.model.AccountEntity;
import app.theme.AppTheme;

public final class BalanceFieldLambda implements sb.f {

    public final long balance;
    public final MainViewModel itemState;
    public final c1.g1_2 nameState;
    public final AccountEntity account;
    public final c1.g1_2 flagState;

    public BalanceFieldLambda(long j, AccountEntity accountentity, c1.g1_2 mutablestate, c1.g1_2 mutablestate2, MainViewModel mainviewmodel) {
        this.balance = j;
        this.itemState = mainviewmodel;
        this.nameState = mutablestate;
        this.account = accountentity;
        this.flagState = mutablestate2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.m_2 composer = (c1.m_2) obj;
        int intValue = (Integer) obj2;
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        c1.l0_2 composerImpl = (c1.l0_2) composer;
        if (composerImpl.T(i, z)) {
            c1.g1_2 nameState = this.nameState;
            boolean blank = ac.p_2.t0((String) nameState.getValue());
            long balance = this.balance;
            // The button is enabled only when `blank` is false and balance is strictly positive,
            // so a zero or negative balance disables it.
            boolean enabled = !blank && balance > 0L;
            c0.v1_2 contentPadding = z0.u_2.a;
            z0.t_2 colors = z0.u_2.a(AppTheme.primary(composer), 0L, 0L, 0L, composer, 14);
            MainViewModel viewModel = itemState;
            // `|` instead of `||` makes every change check run on each pass, even after an earlier
            // one has returned true.
            boolean inputsChanged = composerImpl.i(viewModel) | composerImpl.g(nameState);
            AccountEntity account = this.account;
            boolean invalid = inputsChanged | composerImpl.g(account) | composerImpl.f(balance);
            Object onClick = composerImpl.Q();
            // A new RepaymentAction is created whenever any of viewModel, nameState, account or
            // balance changed. Otherwise the stored one is reused.
            if (invalid || onClick == c1.l_2.a) {
                RepaymentAction repaymentAction = new RepaymentAction(balance, account, nameState, flagState, viewModel);
                composerImpl.l0(repaymentAction);
                onClick = repaymentAction;
            }
            z0.p6_2.b((sb.a_2) onClick, null, enabled, null, colors, null, null, null, DashboardScreenKt.confirmButtonLabel, composer, 805306368, 490);
        } else {
            composerImpl.W();
        }
        return eb.a0_2.a;
    }
}
