package app.category;

import app.ledger.model.CategoryEntity;

public final class StateSyncAction implements sb.a_2 {
    public final int mode;
    public final CategoryEntity item;
    public final c1.g1_2 titleState;
    public final c1.g1_2 subtitleState;

    /**
     * The last argument sets mode. Mode 0 uses the parent fallback, and any other value writes the
     * item's own id into both states.
     */
    public StateSyncAction(CategoryEntity category, c1.g1_2 titleState, c1.g1_2 subtitleState, int i) {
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
                str = item.id;
                titleState.setValue(str);
                str = item.parentCategoryId;
                // A category with no parent uses its own id, so subtitleState gets that id instead
                // of null.
                if (str == null) {
                    str = item.id;
                }
                subtitleState.setValue(str);
                break;
            default:
                str = item.id;
                titleState.setValue(str);
                str = item.id;
                subtitleState.setValue(str);
                break;
        }
        return eb.a0_2.a;
    }
}
