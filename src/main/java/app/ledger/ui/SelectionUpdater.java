package app.ledger.ui;

import java.util.Set;

/**
 * Click handler for a category row. In selection mode it toggles membership; otherwise it opens
 * the editor.
 */
public final class SelectionUpdater implements app.functions.Action {
    public final boolean isNew;
    public final boolean isChecked;
    public final app.ledger.model.CategoryEntity item;
    public final app.coroutine.MutableState selectedFlag;
    public final app.coroutine.MutableState selectedItems;
    public final app.coroutine.MutableState itemState;
    public final app.coroutine.MutableState nameState;
    public final app.coroutine.MutableState noteState;
    public final app.coroutine.MutableState openState;

    public SelectionUpdater(boolean isNew, boolean isChecked, app.ledger.model.CategoryEntity item, app.coroutine.MutableState selectedFlag, app.coroutine.MutableState selectedItems, app.coroutine.MutableState itemState, app.coroutine.MutableState nameState, app.coroutine.MutableState noteState, app.coroutine.MutableState openState) {
        this.isNew = isNew;
        this.isChecked = isChecked;
        this.item = item;
        this.selectedFlag = selectedFlag;
        this.selectedItems = selectedItems;
        this.itemState = itemState;
        this.nameState = nameState;
        this.noteState = noteState;
        this.openState = openState;
    }

    @Override public final Object invoke() {
        boolean selecting = DashboardScreenKt.getFlagValue(selectedFlag);
        // New items are never toggled. If selectedFlag holds true, a new item changes nothing,
        // because the editor branch requires the flag to be false.
        if (selecting && !isNew) {
            // toggle this item's id in the selection set
            selectedItems.setValue(isChecked
                    ? app.collections.SetOps.plus((Set) selectedItems.getValue(), item.id)
                    : app.collections.SetOps.minus((Set) selectedItems.getValue(), item.id));
        } else if (!(Boolean) selectedFlag.getValue()) {
            // Fields are filled before openState is set, so the editor opens on this item.
            // nameState gets parentId and noteState gets kind.
            itemState.setValue(item);
            nameState.setValue(item.parentId);
            noteState.setValue(item.kind);
            DashboardScreenKt.setFlagValue(openState, true);
        }
        return app.core.Unit.INSTANCE;
    }
}
