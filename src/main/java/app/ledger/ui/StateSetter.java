/*
 * Click callback that stores target into the shared MutableState when invoked, then returns
 * eb.a0_2.a.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import app.ledger.model.ShoppingItemEntity;

public final class StateSetter implements Function0 {
    public final int kind;
    public final ShoppingItemEntity target;
    public final MutableState state;

    public StateSetter(ShoppingItemEntity target, MutableState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches do identical work, so kind has no effect on what invoke writes or returns.
        switch (kind) {
            case 0:
                state.setValue(target);
                return eb.a0_2.a;
            default:
                state.setValue(target);
                return eb.a0_2.a;
        }
    }
}
