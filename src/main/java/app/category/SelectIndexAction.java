package app.category;

/**
 * The selection written to target is -1 when clearSelection is set, and index otherwise. index is
 * ignored while clearing.
 */
public final class SelectIndexAction implements sb.a_2 {
    public final boolean clearSelection;
    public final int index;
    public final c1.m1_2 target;

    public SelectIndexAction(boolean clearSelection, int index, c1.m1_2 target) {
        this.clearSelection = clearSelection;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // -1 clears the selection
        int selected = clearSelection ? -1 : index;
        target.h(selected);
        return eb.a0_2.a;
    }
}
