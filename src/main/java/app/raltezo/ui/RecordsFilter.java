/*
 * Callback that sets the view model's records filter and then navigates to the records route.
 * Index 0 selects ALL and any other index selects PENDING_REVIEW.
 */
package app.raltezo.ui;

import app.ledger.actions.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecordsFilter implements Function0 {
    public final int index;
    public final MainViewModel viewModel;
    public final Function1 onNavigate;

    public RecordsFilter(MainViewModel mainViewModel, Function1 onNavigate, int i) {
        this.index = i;
        this.viewModel = mainViewModel;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The filter is set before onNavigate, so it is already in place when navigation
                // is requested.
                this.viewModel.setFilter("ALL");
                this.onNavigate.invoke("records");
                break;
            default:
                this.viewModel.setFilter("PENDING_REVIEW");
                this.onNavigate.invoke("records");
                break;
        }
        return Unit.INSTANCE;
    }
}
