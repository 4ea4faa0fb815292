package app.ledger.ui;

import app.category.SaveActionLambda;
import app.ledger.actions.MainViewModel;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Content of the transaction form's save button. It builds the save action and enables it only for
 * a valid record.
 */
public final class TransactionFormContent3 implements Function2 {
    public final long recordId;
    public final MainViewModel viewModel;
    public final String subject;
    public final c1.g1_2 amount;
    public final c1.g1_2 date;
    public final c1.g1_2 type;
    public final c1.g1_2 merchant;
    public final c1.g1_2 currency;
    public final c1.g1_2 categoryId;
    public final c1.g1_2 accountId;
    public final c1.g1_2 note;
    public final c1.g1_2 booked;

    public TransactionFormContent3(long j, c1.g1_2 mutableState, c1.g1_2 mutableState2, c1.g1_2 mutableState3, c1.g1_2 mutableState4, c1.g1_2 mutableState5, c1.g1_2 mutableState6, c1.g1_2 mutableState7, c1.g1_2 mutableState8, c1.g1_2 mutableState9, MainViewModel mainViewModel, String str) {
        this.recordId = j;
        this.viewModel = mainViewModel;
        this.subject = str;
        this.amount = mutableState;
        this.date = mutableState2;
        this.type = mutableState3;
        this.merchant = mutableState4;
        this.currency = mutableState5;
        this.categoryId = mutableState6;
        this.accountId = mutableState7;
        this.note = mutableState8;
        this.booked = mutableState9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c1.m_2 composer = (c1.m_2) obj;
        int i = (Integer) obj2;
        c1.l0_2 composerImpl = (c1.l0_2) composer;
        // With (i & 3) == 2 and bit 1 clear, the else branch runs instead of the content.
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            c1.g1_2 type = this.type;
            // Enabled only when a type is set (not blank) and recordId is positive. A zero or
            // negative id leaves the button disabled.
            boolean z = !StringsKt.isBlank((String) type.getValue()) && this.recordId > 0L;
            c0.v1_2 contentPadding = z0.u_2.a;
            z0.t_2 create = z0.u_2.a(AppTheme.getTertiaryColor(composer), 0L, 0L, 0L, composer, 14);
            MainViewModel viewModel = this.viewModel;
            // The save action is rebuilt only when the view model, recordId, subject, amount or
            // date changes. Every other holder given to SaveActionLambda stays as it was when the
            // action was built, so any new input that can change must join this key.
            boolean changed = composerImpl.i(viewModel) | composerImpl.f(this.recordId);
            changed = changed | composerImpl.g(this.subject);
            changed = changed | composerImpl.g(this.amount);
            changed = changed | composerImpl.g(this.date);
            Object rememberedValue = composerImpl.Q();
            if (changed || rememberedValue == c1.l_2.a) {
                SaveActionLambda saveAction = new SaveActionLambda(this.recordId, this.merchant, this.currency,
                        this.categoryId, type, this.amount, this.date, this.accountId,
                        this.note, this.booked, viewModel, this.subject);
                composerImpl.l0(saveAction);
                rememberedValue = saveAction;
            }
            z0.p6_2.b((Function0) rememberedValue, null, z, null, create,
                    null, null, null, DashboardScreenKt.deltaSlot12, composer, 805306368, 490);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
