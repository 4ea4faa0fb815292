/*
 * Composes the import screen body as a single layout node: a weighted list region followed by one
 * button. Two callbacks are cached in consecutive remember slots, a TransactionListContent for the
 * list and a StatefulAction for the button, and each is rebuilt only when its own inputs change.
 * The button label and enabled flag come from the selected account, the entry list and the
 * in-progress flag of the import options. startReusableNode, the node setup calls and endNode must
 * stay balanced and in this order on the executing path.
 */
package app.ledger.ui;

import app.category.Card;
import app.category.Dimens;
import app.category.StatefulAction;
import app.finance.ParsedStatement;
import app.language.Strings;
import app.ledger.actions.MainViewModel;
import app.ledger.actions.StatementImport;
import app.ledger.model.AccountEntity;
import app.theme.AppTheme;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Set;

/**
 * Composable content of the import screen: the entry list and the import button.
 */
public final class ImportScreenContent implements kotlin.jvm.functions.Function2 {

    public final ParsedStatement repository;
    public final MainViewModel navigator;
    public final int pageIndex;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState accountState;
    public final Set selectedIds;
    public final AccountEntity selectedAccount;
    public final androidx.compose.runtime.MutableState importState;
    public final androidx.compose.runtime.MutableState entriesState;
    public final androidx.compose.runtime.MutableState errorState;
    public final DateTimeFormatter dateFormatter;
    public final String title;
    public final ArrayList entries;
    public final StatementImport options;

    /**
     * Initializes instance with all bindings.
     */
    public ImportScreenContent(ParsedStatement repository, MainViewModel navigator, int pageIndex, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState accountState, Set selectedIds, AccountEntity selectedAccount, androidx.compose.runtime.MutableState importState, androidx.compose.runtime.MutableState entriesState, androidx.compose.runtime.MutableState errorState, DateTimeFormatter dateFormatter, String title, ArrayList entries, StatementImport options) {
        this.repository = repository;
        this.navigator = navigator;
        this.pageIndex = pageIndex;
        this.selectedState = selectedState;
        this.accountState = accountState;
        this.selectedIds = selectedIds;
        this.selectedAccount = selectedAccount;
        this.importState = importState;
        this.entriesState = entriesState;
        this.errorState = errorState;
        this.dateFormatter = dateFormatter;
        this.title = title;
        this.entries = entries;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // This is the same change-bit test as in the other composables: low bits equal to 2 mean
        // the caller reported unchanged inputs.
        boolean b2 = (changed & 3) != 2;
        int dirty = changed & 1;

        if (composer.shouldExecute(b2, dirty)) {

            // The root modifier wraps c0.f2_2.c with the theme's primary color and z1.z_2.b, then
            // applies two c0.b_2 wrappers. It is materialized against the composer further down.
            final androidx.compose.ui.Modifier modifier = c0.b_2.u(c0.b_2.D(w.n_2.f(c0.f2_2.c, AppTheme.getPrimaryColor(composer), z1.z_2.b)));
            final androidx.compose.ui.layout.MeasurePolicy boxAlignment = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0);
            // The hash, the local map and the materialized modifier are all gathered before
            // startReusableNode, because they are handed to c1.s_2 right after the node is created
            // or reused.
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialize = s1.a_2.c(composer, modifier);
            final kotlin.jvm.functions.Function0 base = s2.g_2.b;
            composer.startReusableNode();
            // getInserting decides between creating a new node from the factory base and reusing
            // the current one. Both paths lead to the same five c1.s_2 calls.
            if (composer.getInserting()) {
                composer.createNode(base);
            } else {
                composer.useNode();
            }
            c1.s_2.D(composer, boxAlignment, s2.g_2.f_2);
            c1.s_2.D(composer, compositionContext, s2.g_2.e_2);
            c1.s_2.D(composer, hashCode, s2.g_2.g);
            c1.s_2.z(composer, s2.g_2.h);
            c1.s_2.D(composer, materialize, s2.g_2.d);

            // The weight is the constant 1.0, so this check cannot fail. It mirrors the rule that
            // the LayoutWeightElement built next needs a positive weight.
            if (!(1.0F > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill set to true lets the list region take the space left along
            // the parent's main axis.
            final androidx.compose.ui.Modifier weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            final float spacingMedium = Dimens.spacingMedium;
            final float spacingSmall = 8;
            // The c0.v1_2 value is built from spacingMedium and 8, alternating, and becomes the
            // list's third argument. The same 8 is also passed to c0.h_2.h.
            final c0.v1_2 paddingValues2 = new c0.v1_2(spacingMedium, spacingSmall, spacingMedium, spacingSmall);
            final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical icon = c0.h_2.h(spacingSmall);

            // Recreate the list content only when one of its inputs changed.
            boolean changedAll = composer.changedInstance(this.repository);
            // Twelve inputs are checked in all. repository, navigator, selectedIds and
            // dateFormatter are compared by instance, and the rest with changed. entries and
            // options are not among them.
            changedAll |= composer.changedInstance(this.navigator);
            changedAll |= composer.changed(this.pageIndex);
            changedAll |= composer.changed(this.selectedState);
            changedAll |= composer.changed(this.accountState);
            changedAll |= composer.changedInstance(this.selectedIds);
            changedAll |= composer.changed(this.selectedAccount);
            changedAll |= composer.changed(this.importState);
            changedAll |= composer.changed(this.entriesState);
            changedAll |= composer.changed(this.errorState);
            changedAll |= composer.changedInstance(this.dateFormatter);
            changedAll |= composer.changed(this.title);
            Object temp = composer.rememberedValue();
            Object emptySlot = c1.l_2.a;

            // The slot is read on every execution, so the order of remember calls stays stable
            // across recompositions. A new TransactionListContent replaces the cached one when any
            // input changed or the slot equals emptySlot.
            if (changedAll || temp == emptySlot) {
                temp = new TransactionListContent(this.selectedAccount, this.repository, this.navigator, this.pageIndex, this.selectedIds, this.selectedState, this.accountState, this.importState, this.entriesState, this.errorState, this.dateFormatter, this.title);
                composer.updateRememberedValue(temp);
            }
            // The cached TransactionListContent is passed as the Function1 argument, together with
            // the weight modifier, the padding and the spacing built above.
            k6.k0_2.f(weightModifier, null, paddingValues2, icon, null, null, false, null, (kotlin.jvm.functions.Function1) temp, composer, 24960, 490);

            // With no selected account the label asks the user to choose one. Otherwise it formats
            // the entry count; for example, three entries pass 3 into "Import %d entries".
            String string = this.selectedAccount == null ? Strings.format("Choose an account") : Strings.format("Import %d entries", this.entries.size());
            // This flag is true only with a selected account, at least one entry and getInProgress
            // false. For example, an account with an empty entries list gives false.
            boolean enabled5 = this.selectedAccount != null && !this.entries.isEmpty() && !this.options.getInProgress();
            float buttonPadding = 10;
            androidx.compose.ui.Modifier buttonModifier = c0.b_2.A(s1.n_2.a, spacingMedium, buttonPadding);
            // A second remember slot, separate from the first, caches the StatefulAction. It is
            // keyed on six inputs, including entries, which the list content does not check.
            changedAll = composer.changedInstance(this.entries);
            changedAll |= composer.changedInstance(this.repository);
            changedAll |= composer.changed(this.entriesState);
            changedAll |= composer.changedInstance(this.navigator);
            changedAll |= composer.changed(this.selectedAccount);
            changedAll |= composer.changed(this.importState);
            Object rememberedValue2 = composer.rememberedValue();

            Object a2 = rememberedValue2;
            if (changedAll || rememberedValue2 == emptySlot) {
                a2 = new StatefulAction(this.entries, this.navigator, this.selectedAccount, this.repository, this.entriesState, this.importState);
                composer.updateRememberedValue(a2);
            }
            // Card.show receives the label, the cached action, the modifier built from
            // spacingMedium and 10, and enabled5.
            Card.show(string, (kotlin.jvm.functions.Function0) a2, buttonModifier, enabled5, composer, 384, 0);
            // Closes the node opened by startReusableNode, and it runs only on the branch that
            // opened it.
            composer.endNode();
            return eb.a0_2.a;
        }
        // On the skip path no node is opened or closed, and the function still returns the Unit
        // value.
        composer.skipToGroupEnd();
        return eb.a0_2.a;
    }
}
