/*
 * Click handler for a category row that either updates a multi-selection or opens the edit form.
 * While selection mode is on and the row is not the new-entry row, it adds or removes the item's
 * id in the selected set according to isChecked. When the mode is off, it fills the form state
 * with the item, its parent id and its kind, then raises the open flag. These are the same writes
 * as FillFormAction's edit branch.
 */
package app.ledger.ui;

import java.util.Set;

public final class SelectionUpdater implements kotlin.jvm.functions.Function0 {
    public final boolean isNew;
    /**
     * Decides the direction of the update: true adds the id to the set, false removes it.
     */
    public final boolean isChecked;
    public final app.ledger.model.CategoryEntity item;
    public final androidx.compose.runtime.MutableState selectedFlag;
    public final androidx.compose.runtime.MutableState selectedItems;
    public final androidx.compose.runtime.MutableState itemState;
    public final androidx.compose.runtime.MutableState nameState;
    public final androidx.compose.runtime.MutableState noteState;
    public final androidx.compose.runtime.MutableState openState;

    public SelectionUpdater(boolean isNew, boolean isChecked, app.ledger.model.CategoryEntity item, androidx.compose.runtime.MutableState selectedFlag, androidx.compose.runtime.MutableState selectedItems, androidx.compose.runtime.MutableState itemState, androidx.compose.runtime.MutableState nameState, androidx.compose.runtime.MutableState noteState, androidx.compose.runtime.MutableState openState) {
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
        // With selectedFlag TRUE and isNew set, neither branch runs, so the click does nothing.
        if (selecting && !isNew) {
            // toggle this item's id in the selection set
            selectedItems.setValue(isChecked
                    ? app.collections.SetOps.plus((Set) selectedItems.getValue(), item.getId())
                    : app.collections.SetOps.minus((Set) selectedItems.getValue(), item.getId()));
        } else if (!(Boolean) selectedFlag.getValue()) {
            // Reached only when selectedFlag holds FALSE; a null flag would fail the unboxing in
            // the condition.
            itemState.setValue(item);
            nameState.setValue(item.getParentCategoryId());
            noteState.setValue(item.getKind());
            // The open flag is raised after the three fields are written.
            DashboardScreenKt.setFlagValue(openState, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
