/*
 * Adapts a LazyListState to the t0_2 interface. It reports the viewport size along the scroll
 * axis, an estimated scroll position and maximum, a padding offset and collection info, and it can
 * scroll to an item. The total item count comes from cachedSize, built once in the constructor
 * from a kind 0 LazyItemCount.
 */
package app.lazy;

import g0.t0_2;
import kotlin.coroutines.Continuation;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListState;

public final class LazyScrollInfo implements t0_2 {
    public final LazyListState owner;
    public final boolean reversed;
    public final androidx.compose.runtime.State cachedSize;

    public LazyScrollInfo(LazyListState owner, boolean reversed) {
        this.owner = owner;
        this.reversed = reversed;
        this.cachedSize = c1.s_2.p(new LazyItemCount(owner, 0));
    }

    @Override
    public final int a() {
        LazyListState state = this.owner;
        // The viewport size is packed into a long. Vertical layouts take the low 32 bits and any
        // other orientation takes the high 32 bits.
        return (int)(state.getLayoutInfo().getOrientation() == Orientation.Vertical ? LazyInfoBridge.viewportSize(state.getLayoutInfo()) & 0xFFFFFFFFL : LazyInfoBridge.viewportSize(state.getLayoutInfo()) >> 32);
    }

    @Override
    public final float b() {
        LazyListState state = this.owner;
        // Position is estimated as 500 per item before the first visible one plus that item's
        // offset. For example, index 3 with offset 40 gives 1540.
        return (float)(state.getFirstVisibleItemIndex() * 500 + state.getFirstVisibleItemScrollOffset());
    }

    @Override
    public final Object c(int i, Continuation continuation) {
        Object o = this.owner.scrollToItem(i, 0, continuation);
        // Returning COROUTINE_SUSPENDED makes the caller suspend. Otherwise the scroll already
        // finished and eb.a0_2.a is returned.
        if (o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return eb.a0_2.a;
    }

    @Override
    public final int d() {
        LazyListState state = this.owner;
        // Negates the viewport start offset and adds the after-content padding. For example, start
        // offset -20 and padding 16 give 36.
        return -state.getLayoutInfo().getViewportStartOffset() + state.getLayoutInfo().getAfterContentPadding();
    }

    @Override
    public final float e() {
        LazyListState state = this.owner;
        int index = state.getFirstVisibleItemIndex();
        int offset = state.getFirstVisibleItemScrollOffset();
        if (state.getCanScrollForward()) {
            // While the list can scroll forward, the maximum is the position from b plus 100, so
            // it stays ahead of it. At the end the two are equal, for example 1640 versus 1540 for
            // index 3 with offset 40.
            return (float)(index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final androidx.compose.ui.semantics.CollectionInfo f() {
        boolean reversed = this.reversed;
        androidx.compose.runtime.State size = this.cachedSize;
        // CollectionInfo takes rows then columns, so a reversed instance reports count rows and 1
        // column, and otherwise 1 row and count columns.
        if (reversed) {
            return new androidx.compose.ui.semantics.CollectionInfo(((Number)size.getValue()).intValue(), 1);
        }
        return new androidx.compose.ui.semantics.CollectionInfo(1, ((Number)size.getValue()).intValue());
    }
}
