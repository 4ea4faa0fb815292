/*
 * Composable lambda that renders LedgerScreens.BudgetScreen with the view model, title, enabled
 * flag, subtitle and click handler it captured. Both switch branches make the same call, so index
 * does not change what is drawn.
 */
package app.raltezo.ui;

import androidx.compose.runtime.Composer;

import app.ledger.actions.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BudgetScreenContent implements Function2 {
    public final int index;
    public final MainViewModel viewModel;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final Function0 onClick;

    public BudgetScreenContent(MainViewModel viewModel, String title, boolean enabled, String subtitle, Function0 onClick, int flags, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                ((Integer) obj2).intValue();
                // The changed value handed to BudgetScreen comes from c1.s_2.F(1), not from obj2,
                // so it is the same on every call. obj2 must still be an Integer, or the cast
                // above throws.
                changed = c1.s_2.F(1);
                LedgerScreens.BudgetScreen(this.viewModel, this.title, this.enabled, this.subtitle, this.onClick, composer, changed);
                break;
            default:
                ((Integer) obj2).intValue();
                changed = c1.s_2.F(1);
                LedgerScreens.BudgetScreen(this.viewModel, this.title, this.enabled, this.subtitle, this.onClick, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
