/*
 * Prepares and opens a category form by writing four Compose states when invoked. Kind 0 sets up a
 * new child of the item: nothing is being edited, the item's id becomes the parent, and its kind
 * is copied. Any other kind edits the item itself by storing the item, its own parent id and its
 * kind. In both branches the open flag is raised last, after the fields are filled.
 */
package app.ledger.ui;

public final class FillFormAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final app.ledger.model.CategoryEntity item;
    public final androidx.compose.runtime.MutableState primaryState;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState noteState;
    public final androidx.compose.runtime.MutableState openState;

    public FillFormAction(app.ledger.model.CategoryEntity item, androidx.compose.runtime.MutableState primaryState, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState noteState, androidx.compose.runtime.MutableState openState, int kind) {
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
                // Null here marks that no existing category is being edited.
                primaryState.setValue(null);
                // The clicked category's id goes into nameState, making it the parent of the entry
                // to be created.
                nameState.setValue(item.getId());
                noteState.setValue(item.getKind());
                app.ledger.ui.DashboardScreenKt.setFlagValue(openState, true);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                primaryState.setValue(item);
                nameState.setValue(item.getParentCategoryId());
                noteState.setValue(item.getKind());
                app.ledger.ui.DashboardScreenKt.setFlagValue(openState, true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
