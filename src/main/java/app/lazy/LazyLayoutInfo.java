/*
 * Answers queries about a LazyListState's current layout through the g0.q_2 methods: total count,
 * a visible item index capped at the last valid index, an items-per-view figure, whether anything
 * is visible, and the first visible index clamped at 0.
 */
package app.lazy;

import java.util.Collection;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class LazyLayoutInfo implements g0.q_2 {
    public final LazyListState owner;

    public LazyLayoutInfo(LazyListState owner) {
        this.owner = owner;
    }

    @Override
    public final int a() {
        return this.owner.getLayoutInfo().getTotalItemsCount();
    }

    @Override
    public final int b() {
        // Capped at a() - 1, so the result never exceeds the last valid item index even if the
        // picked visible item lies beyond it.
        return Math.min(this.a() - 1, ((LazyListItemInfo)fb.l_2.A0((List)this.owner.getLayoutInfo().getVisibleItemsInfo())).getIndex());
    }

    @Override
    public final int c() {
        LazyListState state = this.owner;
        if (((List)state.getLayoutInfo().getVisibleItemsInfo()).isEmpty()) {
            return 0;
        }
        // The result is total divided by size using integer division, at least 1, and 0 only when
        // nothing is visible. For example, total 1000 and size 300 give 3, while size 0 or total
        // 200 give 1.
        int total = x3.d_2.b(state.getLayoutInfo());
        int size = n5.y_2.K(state.getLayoutInfo());
        if (size != 0) {
            int count = total / size;
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    @Override
    public final boolean d() {
        return !((Collection)this.owner.getLayoutInfo().getVisibleItemsInfo()).isEmpty();
    }

    @Override
    public final int e() {
        return Math.max(0, this.owner.getFirstVisibleItemIndex());
    }
}
