/*
 * Writes the captured shopping list into the target state when invoked. Kind 0 stores only the
 * list's id, and any other kind stores the whole entity, so readers of the state must expect the
 * form that the chosen kind writes.
 */
package app.ledger.ui;

import androidx.compose.runtime.MutableState;
import app.ledger.model.ShoppingListEntity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ValueAssigner implements Function0 {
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
                this.target.setValue(this.source.getId());
                break;
            default:
                this.target.setValue(this.source);
                break;
        }
        return Unit.INSTANCE;
    }
}
