/*
 * Prepares a delete confirmation for one shopping item; it does not delete anything itself. invoke
 * formats a translated title around the item's name and adds a translated message. It pairs them
 * with an ItemActionInvoker in a PendingDelete and stores that in dialogState. The deletion runs
 * only when whatever reads dialogState invokes the wrapped action. The field kind changes nothing
 * but the code handed to ItemActionInvoker.
 */
package app.ledger.ui;

import app.ledger.actions.MainViewModel;
import app.ledger.model.ShoppingItemEntity;
import app.category.PendingDelete;
import app.language.Strings;

public final class DeleteConfirmLambda implements kotlin.jvm.functions.Function0 {

    public final ShoppingItemEntity item;
    public final MainViewModel listState;
    public final androidx.compose.runtime.MutableState dialogState;
    public final int kind;

    public DeleteConfirmLambda(ShoppingItemEntity shoppingitementity, MainViewModel mainviewmodel, androidx.compose.runtime.MutableState mutablestate, int i) {
        this.kind = i;
        this.item = shoppingitementity;
        this.listState = mainviewmodel;
        this.dialogState = mutablestate;
    }

    @Override
    public final Object invoke() {
        // kind 0 gives ItemActionInvoker code 1. Every other kind value, negatives included, gives
        // code 3.
        switch (this.kind) {
            case 0:
                {
                    Object[] args = new Object[1];
                    ShoppingItemEntity shoppingItemEntity = this.item;
                    args[0] = shoppingItemEntity.getName();
                    // The item's name is the single format argument, filling the %s placeholder of
                    // the translated title.
                    String title = Strings.translate("Delete \"%s\"?", args);
                    String message = Strings.translate("The item is removed from this list.");
                    MainViewModel mainViewModel = this.listState;
                    ItemActionInvoker deleteAction = new ItemActionInvoker(mainViewModel, shoppingItemEntity, 1);
                    PendingDelete pending = new PendingDelete(title, message, deleteAction);
                    // Setting the state replaces any PendingDelete already stored, so only the
                    // latest request stays pending.
                    this.dialogState.setValue(pending);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Object[] args = new Object[1];
                    ShoppingItemEntity shoppingItemEntity = this.item;
                    args[0] = shoppingItemEntity.getName();
                    String title = Strings.translate("Delete \"%s\"?", args);
                    String message = Strings.translate("The item is removed from this list.");
                    MainViewModel mainViewModel = this.listState;
                    ItemActionInvoker deleteAction = new ItemActionInvoker(mainViewModel, shoppingItemEntity, 3);
                    PendingDelete pending = new PendingDelete(title, message, deleteAction);
                    this.dialogState.setValue(pending);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
