/*
 * A no-argument factory whose kind picks what it builds around index. Kind 0 builds a
 * LazyListState and kind 1 a LazyGridState, both with scroll offset 0, and any other kind builds a
 * MutableIntState holding index. LazyDefaults.rememberState uses kind 0.
 */
package app.lazy;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int kind;
    public final int index;

    public LazyStateFactory(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new LazyListState(index, 0);
            case 1:
                return new LazyGridState(index, 0);
            default:
                return SnapshotIntStateKt.mutableIntStateOf(index);
        }
    }
}
