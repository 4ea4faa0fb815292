/*
 * Handles a click on a category entry. In multi-select mode it adds or removes the category's id
 * in the shared selection state. Otherwise it reports the category through the optional onSelect
 * and then always calls onDismiss.
 */
package app.category;

import java.util.List;

import kotlin.Unit;
import collections.CollectionUtils;
import app.ledger.model.CategoryEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ToggleSelectionAction implements Function0 {
    public final boolean isMultiSelect;
    public final CategoryEntity item;
    /**
     * Optional: a null onSelect is skipped, but onDismiss still runs.
     */
    public final Function1 onSelect;
    public final Function0 onDismiss;
    /**
     * Holds a List of id strings. The list is replaced on each toggle, not changed in place.
     */
    public final MutableState selectedIds;

    public ToggleSelectionAction(boolean isMultiSelect, CategoryEntity item, Function1 onSelect, Function0 onDismiss, MutableState selectedIds) {
        this.isMultiSelect = isMultiSelect;
        this.item = item;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        boolean isMultiSelect = this.isMultiSelect;
        CategoryEntity item = this.item;
        if (isMultiSelect) {
            // Toggle the id in the selected list.
            MutableState selectedIds = this.selectedIds;
            List value = (List) selectedIds.getValue();
            String id = item.getId();
            // Trace: with [a, b] selected, clicking b stores [a], and clicking c stores [a, b, c].
            // A duplicate id is therefore never added by this path.
            selectedIds.setValue(value.contains(id) ? CollectionUtils.minus(id, (List) selectedIds.getValue()) : CollectionUtils.plus((List) selectedIds.getValue(), id));
        } else {
            Function1 onSelect = this.onSelect;
            if (onSelect != null) {
                onSelect.invoke(item);
            }
            // In single-select mode onDismiss must not be null; it runs even when onSelect is
            // absent.
            onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
