/*
 * Supplies a confirm button for a balance entry. Each composition enables the button only when the
 * name text gets false from ac.p_2.t0 and balance is positive. The button's click handler is a
 * remembered RepaymentAction, built from the balance, the account, both MutableStates and the view
 * model. The handler is rebuilt whenever any of those inputs changes.
 */
package app.ledger.ui;

import app.ledger.actions.MainViewModel;
import app.ledger.model.AccountEntity;
import app.theme.AppTheme;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BalanceFieldLambda implements Function2 {

    public final long balance;
    public final MainViewModel itemState;
    public final MutableState nameState;
    public final AccountEntity account;
    public final MutableState flagState;

    /**
     * The parameters come in a different order from the fields: balance, account, name state, flag
     * state, then the view model.
     */
    public BalanceFieldLambda(long j, AccountEntity accountentity, MutableState mutablestate, MutableState mutablestate2, MainViewModel mainviewmodel) {
        this.balance = j;
        this.itemState = mainviewmodel;
        this.nameState = mutablestate;
        this.account = accountentity;
        this.flagState = mutablestate2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // z is false only when the low two bits of the flags equal exactly 2. Example: intValue 2
        // gives z false and i 0, and shouldExecute then decides whether to skip.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        if (composer.shouldExecute(z, i)) {
            MutableState nameState = this.nameState;
            boolean blank = ac.p_2.t0((String) nameState.getValue());
            long balance = this.balance;
            // A zero or negative balance disables the button, whatever the name text holds.
            boolean enabled = !blank && balance > 0L;
            PaddingValues contentPadding = z0.u_2.a;
            ButtonColors colors = z0.u_2.a(AppTheme.primary(composer), 0L, 0L, 0L, composer, 14);
            MainViewModel viewModel = itemState;
            // The view model is compared with changedInstance, the other inputs with changed. If
            // any of them differs, a new RepaymentAction replaces the remembered one, so a click
            // uses the values of the latest composition.
            boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(nameState);
            AccountEntity account = this.account;
            boolean invalid = inputsChanged | composer.changed(account) | composer.changed(balance);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                RepaymentAction repaymentAction = new RepaymentAction(balance, account, nameState, flagState, viewModel);
                composer.updateRememberedValue(repaymentAction);
                onClick = repaymentAction;
            }
            z0.p6_2.b((Function0) onClick, null, enabled, null, colors, null, null, null, DashboardScreenKt.getConfirmButtonLabel(), composer, 805306368, 490);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
