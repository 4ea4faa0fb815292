package app.ledger.ui;

import app.ledger.model.ShoppingItemEntity;

/**
 * Click callback that writes target into state. Every kind value takes the same path and returns
 * the unit value.
 */
public final class StateSetter implements sb.a_2 {
    public final int kind;
    public final ShoppingItemEntity target;
    public final c1.g1_2 state;

    public StateSetter(ShoppingItemEntity target, c1.g1_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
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
