/*
 * Measures one lazy list item at a time. measureItem looks up the item's key and content type from
 * the LazyLayoutDelegate, gets its placeables through the inherited n, and packs them with the
 * constructor's stored settings into a LazyItemInfo. Every setting except the per-call index and
 * constraints is fixed when the object is built.
 */
package app.lazy;

import app.coroutine.q2_2;

import java.util.List;

public final class LazyLayoutMeasurer extends q2_2 {
    public final boolean reverse;
    public final g0.d0_2 layoutState;
    public final int scrollOffset;
    public final int spacing;
    public final androidx.compose.ui.Alignment.Horizontal crossAxisSpacing;
    public final androidx.compose.ui.Alignment.Vertical itemProvider;
    public final int measureState;
    public final int mainAxisSize;
    public final long crossAxisSize;
    public final androidx.compose.foundation.lazy.LazyListState owner;
    public final LazyLayoutDelegate lazyState;
    /**
     * placeables and layoutState refer to the same object, because the constructor assigns both
     * from one argument.
     */
    public final g0.d0_2 placeables;
    public final long keyOffset;

    public LazyLayoutMeasurer(long constraints, boolean reversed, LazyLayoutDelegate lazyState, g0.d0_2 layoutState, int scrollOffset, int spacing, androidx.compose.ui.Alignment.Horizontal crossAxisSpacing, androidx.compose.ui.Alignment.Vertical itemProvider, int measureState, int mainAxisSize, long crossAxisSize, androidx.compose.foundation.lazy.LazyListState owner) {
        super(1);
        this.reverse = reversed;
        this.layoutState = layoutState;
        this.scrollOffset = scrollOffset;
        this.spacing = spacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.itemProvider = itemProvider;
        this.measureState = measureState;
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSize = crossAxisSize;
        this.owner = owner;
        this.lazyState = lazyState;
        this.placeables = layoutState;
        // Width is bounded by the incoming max width only when reversed is true, and height by the
        // incoming max height only when it is false. The other axis is left at Integer.MAX_VALUE.
        // For example, reversed false with max height 800 gives width 0 to MAX_VALUE and height 0
        // to 800.
        this.keyOffset = p3.ConstraintsBridge.of(0, reversed ? p3.ConstraintsBridge.maxWidth(constraints) : Integer.MAX_VALUE, 0, !reversed ? p3.ConstraintsBridge.maxHeight(constraints) : Integer.MAX_VALUE, 5);
    }

    public final LazyItemInfo measureItem(int index, long constraints) {
        LazyLayoutDelegate delegate = lazyState;
        Object key = delegate.c(index);
        Object contentType = delegate.intervals.j(index);
        List list = n(this.placeables, index, constraints);
        // The item at index scrollOffset - 1 gets gap 0 and every other item gets spacing. For
        // example, scrollOffset 10 gives index 9 gap 0 and index 8 the full spacing.
        int gap = index == scrollOffset - 1 ? 0 : this.spacing;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = layoutState.q.getLayoutDirection();
        // The item animator is read from owner on each call rather than stored, so every item
        // takes the state's current animator.
        androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator placement = owner.getItemAnimator$foundation();
        boolean reverse = this.reverse;
        androidx.compose.ui.Alignment.Horizontal crossSpacing = this.crossAxisSpacing;
        androidx.compose.ui.Alignment.Vertical provider = this.itemProvider;
        int measure = this.measureState;
        int mainSize = this.mainAxisSize;
        long crossSize = this.crossAxisSize;
        return new LazyItemInfo(index, list, reverse, crossSpacing, provider, layoutDirection, measure, mainSize, gap, crossSize, key, contentType, placement, constraints);
    }
}
