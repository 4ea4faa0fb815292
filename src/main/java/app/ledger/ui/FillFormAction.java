package app.ledger.ui;

/**
 * Prefills the category form and opens it. Kind 0 clears primaryState; any other kind loads item
 * and its parentId.
 */
public final class FillFormAction implements app.functions.Action {
    public final int kind;
    public final app.ledger.model.CategoryEntity item;
    public final app.coroutine.MutableState primaryState;
    public final app.coroutine.MutableState nameState;
    public final app.coroutine.MutableState noteState;
    public final app.coroutine.MutableState openState;

    public FillFormAction(app.ledger.model.CategoryEntity item, app.coroutine.MutableState primaryState, app.coroutine.MutableState nameState, app.coroutine.MutableState noteState, app.coroutine.MutableState openState, int kind) {
        this.kind = kind;
        this.item = item;
        this.primaryState = primaryState;
        this.nameState = nameState;
        this.noteState = noteState;
        this.openState = openState;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                primaryState.setValue(null);
                // Item's own id fills the slot that the other branch fills with parentId.
                nameState.setValue(item.id);
                noteState.setValue(item.kind);
                // The flag is set last, so the form opens on the values filled above.
                app.ledger.ui.DashboardScreenKt.setFlagValue(openState, true);
                return app.core.Unit.INSTANCE;
            }
            default: {
                primaryState.setValue(item);
                nameState.setValue(item.parentId);
                noteState.setValue(item.kind);
                app.ledger.ui.DashboardScreenKt.setFlagValue(openState, true);
                return app.core.Unit.INSTANCE;
            }
        }
    }
}
