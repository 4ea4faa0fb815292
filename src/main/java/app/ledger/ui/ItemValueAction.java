/*
 * Writes the captured category's id into a MutableState when invoked, replacing whatever it held.
 * Both variants do the same, and it returns Unit for use as a callback.
 */
package app.ledger.ui;

import app.ledger.model.CategoryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemValueAction implements Function0 {
    public final int variant;
    public final CategoryEntity category;
    /**
     * Gets category.getId() on every invoke, whichever variant is set.
     */
    public final androidx.compose.runtime.MutableState account;

    public ItemValueAction(CategoryEntity categoryEntity, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.category = categoryEntity;
        this.account = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.account.setValue(this.category.getId());
                break;
            default:
                this.account.setValue(this.category.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
