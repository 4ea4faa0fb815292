/*
 * A no-argument callback over a LazyListState. Kind 0 returns the total item count from its layout
 * info, and any other kind returns the first visible item index, boxed as an Integer.
 */
package app.lazy;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

public final class LazyItemCount implements Function0 {
    public final int kind;
    public final LazyListState owner;

    public LazyItemCount(LazyListState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int n;
        switch (this.kind) {
            case 0:
                n = owner.getLayoutInfo().getTotalItemsCount();
                break;
            default:
                n = owner.getFirstVisibleItemIndex();
                break;
        }
        return n;
    }
}
