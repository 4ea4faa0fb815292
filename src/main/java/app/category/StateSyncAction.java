/*
 * Copies identifiers from one category into two shared states when invoked. Mode 0 sets the first
 * state to the category id and the second to its parent id, or to its own id when there is no
 * parent. Any other mode sets both states to the id.
 */
package app.category;

import app.ledger.model.CategoryEntity;

public final class StateSyncAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final CategoryEntity item;
    public final androidx.compose.runtime.MutableState titleState;
    public final androidx.compose.runtime.MutableState subtitleState;

    public StateSyncAction(CategoryEntity category, androidx.compose.runtime.MutableState titleState, androidx.compose.runtime.MutableState subtitleState, int i) {
        this.mode = i;
        this.item = category;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.mode) {
            case 0:
                str = item.getId();
                titleState.setValue(str);
                str = item.getParentCategoryId();
                // Example: a category with id "food" and no parent sets both states to "food";
                // with parent "home", the second state gets "home".
                if (str == null) {
                    str = item.getId();
                }
                subtitleState.setValue(str);
                break;
            default:
                str = item.getId();
                // In this mode the parent id is never consulted.
                titleState.setValue(str);
                str = item.getId();
                subtitleState.setValue(str);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
