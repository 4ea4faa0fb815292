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
public final class ImportScreenContent implements sb.f {

    public final ParsedStatement repository;
    public final MainViewModel navigator;
    public final int pageIndex;
    public final c1.g1_2 selectedState;
    public final c1.g1_2 accountState;
    public final Set selectedIds;
    public final AccountEntity selectedAccount;
    public final c1.g1_2 importState;
    public final c1.g1_2 entriesState;
    public final c1.g1_2 errorState;
    public final DateTimeFormatter dateFormatter;
    public final String title;
    public final ArrayList entries;
    public final StatementImport options;

    /**
     * Initializes instance with all bindings.
     */
    public ImportScreenContent(ParsedStatement repository, MainViewModel navigator, int pageIndex, c1.g1_2 selectedState, c1.g1_2 accountState, Set selectedIds, AccountEntity selectedAccount, c1.g1_2 importState, c1.g1_2 entriesState, c1.g1_2 errorState, DateTimeFormatter dateFormatter, String title, ArrayList entries, StatementImport options) {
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
        c1.m_2 composer = (c1.m_2) obj;
        int changed = (Integer) obj2;
        // When the low two bits of changed equal 2, the body may be skipped. Bit 0 is passed as
        // dirty.
        boolean b2 = (changed & 3) != 2;
        int dirty = changed & 1;

        c1.l0_2 composerImpl = (c1.l0_2) composer;
        if (composerImpl.T(dirty, b2)) {

            final s1.q_2 modifier = c0.b_2.u(c0.b_2.D(w.n_2.f(c0.f2_2.c, AppTheme.getPrimaryColor(composer), z1.z_2.b)));
            final c0.y_2 boxAlignment = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0);
            final int hashCode = Long.hashCode(composerImpl.T);
            final c1.t1_2 compositionContext = composerImpl.m();
            s1.q_2 materialize = s1.a_2.c(composer, modifier);
            final s2.f base = s2.g_2.b;
            // The group opened by e0 is closed by q(true) before the rendering path returns, so
            // both must stay on the same path.
            composerImpl.e0();
            // When S is set, a node is created from base. Otherwise the existing one is reused,
            // and the properties below are then written to it.
            if (composerImpl.S) {
                composerImpl.l(base);
            } else {
                composerImpl.o0();
            }
            c1.s_2.D(composer, boxAlignment, s2.g_2.f_2);
            c1.s_2.D(composer, compositionContext, s2.g_2.e_2);
            c1.s_2.D(composer, hashCode, s2.g_2.g);
            c1.s_2.z(composer, s2.g_2.h);
            c1.s_2.D(composer, materialize, s2.g_2.d);

            // The weight is the constant 1.0, so this check never fails. It must stay positive if
            // the weight changes.
            if (!(1.0F > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero");
            }
            final c0.j1_2 weightModifier = new c0.j1_2(1.0F, true);
            final float spacingMedium = Dimens.spacingMedium;
            final float spacingSmall = 8;
            // Horizontal padding uses spacingMedium and vertical padding uses 8, matching the 8
            // spacing between items.
            final c0.v1_2 paddingValues2 = new c0.v1_2(spacingMedium, spacingSmall, spacingMedium, spacingSmall);
            final c0.f icon = c0.h_2.h(spacingSmall);

            // Recreate the list content only when one of its inputs changed.
            boolean changedAll = composerImpl.i(this.repository);
            changedAll |= composerImpl.i(this.navigator);
            changedAll |= composerImpl.e(this.pageIndex);
            changedAll |= composerImpl.g(this.selectedState);
            changedAll |= composerImpl.g(this.accountState);
            changedAll |= composerImpl.i(this.selectedIds);
            changedAll |= composerImpl.g(this.selectedAccount);
            changedAll |= composerImpl.g(this.importState);
            changedAll |= composerImpl.g(this.entriesState);
            changedAll |= composerImpl.g(this.errorState);
            changedAll |= composerImpl.i(this.dateFormatter);
            changedAll |= composerImpl.g(this.title);
            Object temp = composerImpl.Q();
            c1.e emptySlot = c1.l_2.a;

            if (changedAll || temp == emptySlot) {
                // Argument order differs from field order: selectedAccount comes first, and
                // selectedIds comes before selectedState.
                temp = new TransactionListContent(this.selectedAccount, this.repository, this.navigator, this.pageIndex, this.selectedIds, this.selectedState, this.accountState, this.importState, this.entriesState, this.errorState, this.dateFormatter, this.title);
                composerImpl.l0(temp);
            }
            k6.k0_2.f(weightModifier, null, paddingValues2, icon, null, null, false, null, (sb.d_2) temp, composer, 24960, 490);

            // With no account the label asks for one. Otherwise it shows the count, for example 3
            // entries gives "Import 3 entries".
            String string = this.selectedAccount == null ? Strings.format("Choose an account") : Strings.format("Import %d entries", this.entries.size());
            // The button is enabled only when an account is chosen, the entries are not empty and
            // options.saving is false.
            boolean enabled5 = this.selectedAccount != null && !this.entries.isEmpty() && !this.options.saving;
            float buttonPadding = 10;
            s1.q_2 buttonModifier = c0.b_2.A(s1.n_2.a, spacingMedium, buttonPadding);
            // The button action has its own narrower key set. pageIndex, selection, error,
            // formatter and title do not rebuild it.
            changedAll = composerImpl.i(this.entries);
            changedAll |= composerImpl.i(this.repository);
            changedAll |= composerImpl.g(this.entriesState);
            changedAll |= composerImpl.i(this.navigator);
            changedAll |= composerImpl.g(this.selectedAccount);
            changedAll |= composerImpl.g(this.importState);
            Object rememberedValue2 = composerImpl.Q();

            Object a2 = rememberedValue2;
            if (changedAll || rememberedValue2 == emptySlot) {
                // The action keeps the same entries list instance that is passed here.
                a2 = new StatefulAction(this.entries, this.navigator, this.selectedAccount, this.repository, this.entriesState, this.importState);
                composerImpl.l0(a2);
            }
            Card.show(string, (sb.a_2) a2, buttonModifier, enabled5, composer, 384, 0);
            composerImpl.q(true);
            return eb.a0_2.a;
        }
        // Skip path: nothing is emitted, and the previous content stays.
        composerImpl.W();
        return eb.a0_2.a;
    }
}
