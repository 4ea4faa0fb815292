package app.ledger.ui;

import app.coroutine.MutableState;
import app.ledger.model.ShoppingListEntity;
import callbacks.Action;
import core.Unit;

/**
 * Kind 0 stores only the list's id, while any other kind stores the whole entity, so target's
 * expected content type depends on kind.
 */
public final class ValueAssigner implements Action {
    public final int kind;
    public final ShoppingListEntity source;
    public final MutableState target;

    public ValueAssigner(ShoppingListEntity shoppingListEntity, MutableState mutableState, int kind) {
        this.kind = kind;
        this.source = shoppingListEntity;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.setValue(this.source.id);
                break;
            default:
                this.target.setValue(this.source);
                break;
        }
        return Unit.INSTANCE;
    }
}
