/*
 * Adapts the repayment sheet composable to a two-argument composable body. It holds the debt, its
 * items and the sheet's callbacks, and forwards them together with freshly computed changed flags.
 */
package app.category;

import java.util.ArrayList;

import kotlin.Unit;
import app.ledger.model.DebtEntity;
import functions.Action;
import functions.ActionCallback;
import kotlin.jvm.functions.Function2;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;

/**
 * The captured values are set once by the constructor. The constructor's flags argument is not
 * stored.
 */
public final class ChipListLambda implements Function2 {
    public final int variant;
    public final DebtEntity debt;
    public final ArrayList items;
    public final ActionCallback onSelect;
    public final Function2 onItemClick;
    public final Action onAdd;
    public final Action onClear;

    public ChipListLambda(DebtEntity debt, ArrayList items, ActionCallback onSelect, Function2 onItemClick, Action onAdd, Action onClear, int flags, int variant) {
        this.variant = variant;
        this.debt = debt;
        this.items = items;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.onAdd = onAdd;
        this.onClear = onClear;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both branches make the identical call, so every variant value renders the same repayment
        // sheet.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The constant 1 is fed to updateChangedFlags, and its result is passed to the
                    // sheet as its changed argument. o1 is never read.
                    int changed = ComposeStates.updateChangedFlags(1);
                    // The sheet receives the captured debt, items and callbacks exactly as they
                    // were captured; the list is passed along, not copied here.
                    PaymentSheets.repaymentSheet(debt, items, onSelect, onItemClick, onAdd, onClear, composer, changed);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = ComposeStates.updateChangedFlags(1);
                    PaymentSheets.repaymentSheet(debt, items, onSelect, onItemClick, onAdd, onClear, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
