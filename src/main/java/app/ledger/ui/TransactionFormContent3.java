/*
 * Composes a button for a transaction form. It decides whether the button is enabled and builds
 * ButtonColors from the theme's tertiary color. It also remembers a SaveActionLambda that captures
 * the record id, subject, view model and nine field states. The action, the enabled flag and the
 * colors then go to z0.p6_2.b. When the composer allows skipping, nothing is built and the group
 * is skipped.
 */
package app.ledger.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.category.SaveActionLambda;
import app.ledger.actions.MainViewModel;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TransactionFormContent3 implements Function2 {
    public final long recordId;
    public final MainViewModel viewModel;
    public final String subject;
    public final MutableState amount;
    public final MutableState date;
    public final MutableState type;
    public final MutableState merchant;
    public final MutableState currency;
    public final MutableState categoryId;
    public final MutableState accountId;
    public final MutableState note;
    public final MutableState booked;

    public TransactionFormContent3(long j, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MainViewModel mainViewModel, String str) {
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
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // When the low two flag bits equal 2, the first argument is false and the composer may
        // skip the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            MutableState type = this.type;
            // Enabled only with a non-blank type and a positive record id. A type of "  " with id
            // 5 is disabled, and any type with id 0 is disabled.
            boolean z = !StringsKt.isBlank((String) type.getValue()) && this.recordId > 0L;
            PaddingValues contentPadding = z0.u_2.a;
            ButtonColors create = z0.u_2.a(AppTheme.getTertiaryColor(composer), 0L, 0L, 0L, composer, 14);
            MainViewModel viewModel = this.viewModel;
            // The key compares the state holders, not the values they hold, so writing a new
            // amount or date does not rebuild the action. The merchant, currency, category,
            // account, note, booked and type holders are not part of the key.
            boolean changed = composer.changedInstance(viewModel) | composer.changed(this.recordId);
            changed = changed | composer.changed(this.subject);
            changed = changed | composer.changed(this.amount);
            changed = changed | composer.changed(this.date);
            Object rememberedValue = composer.rememberedValue();
            // A new action is built on first composition, while the slot still holds the empty
            // marker, or when any keyed input changed.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                SaveActionLambda saveAction = new SaveActionLambda(this.recordId, this.merchant, this.currency,
                        this.categoryId, type, this.amount, this.date, this.accountId,
                        this.note, this.booked, viewModel, this.subject);
                composer.updateRememberedValue(saveAction);
                rememberedValue = saveAction;
            }
            // Receives the cached action, the enabled flag computed above and the tertiary-based
            // colors.
            z0.p6_2.b((Function0) rememberedValue, null, z, null, create,
                    null, null, null, DashboardScreenKt.getDeltaSlot12(), composer, 805306368, 490);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
