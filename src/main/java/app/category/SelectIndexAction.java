/*
 * Click callback that writes a selection into a MutableIntState. Invoking it stores index, or -1
 * when clearSelection is set, whatever index holds.
 */
package app.category;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;

public final class SelectIndexAction implements Function0 {
    public final boolean clearSelection;
    public final int index;
    public final MutableIntState target;

    public SelectIndexAction(boolean clearSelection, int index, MutableIntState target) {
        this.clearSelection = clearSelection;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // -1 clears the selection
        int selected = clearSelection ? -1 : index;
        // The write goes through the state object, so anything that reads target sees the new
        // selection on its next read.
        target.setIntValue(selected);
        return eb.a0_2.a;
    }
}
