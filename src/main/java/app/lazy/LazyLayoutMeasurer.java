package app.lazy;

import app.coroutine.q2_2;

import java.util.List;

public final class LazyLayoutMeasurer extends q2_2 {
    public final boolean reverse;
    public final g0.d0_2 layoutState;
    public final int scrollOffset;
    public final int spacing;
    public final s1.c_2 crossAxisSpacing;
    public final s1.h_2 itemProvider;
    public final int measureState;
    public final int mainAxisSize;
    public final long crossAxisSize;
    public final LazyState owner;
    public final LazyLayoutDelegate lazyState;
    public final g0.d0_2 placeables;
    public final long keyOffset;

    /**
     * Exactly one axis keeps its incoming maximum while the other becomes Integer.MAX_VALUE, and
     * reversed picks which.
     */
    public LazyLayoutMeasurer(long constraints, boolean reversed, LazyLayoutDelegate lazyState, g0.d0_2 layoutState, int scrollOffset, int spacing, s1.c_2 crossAxisSpacing, s1.h_2 itemProvider, int measureState, int mainAxisSize, long crossAxisSize, LazyState owner) {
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
        // placeables and layoutState always refer to the same object.
        this.placeables = layoutState;
        this.keyOffset = p3.b_2.b(0, reversed ? p3.a_2.h(constraints) : Integer.MAX_VALUE, 0, !reversed ? p3.a_2.g(constraints) : Integer.MAX_VALUE, 5);
    }

    public final LazyItemInfo measureItem(int index, long constraints) {
        LazyLayoutDelegate delegate = lazyState;
        Object key = delegate.c(index);
        Object contentType = delegate.intervals.j(index);
        List list = n(this.placeables, index, constraints);
        // The item at scrollOffset - 1 gets no gap and every other item gets spacing. For example,
        // with scrollOffset 10, index 9 has gap 0.
        int gap = index == scrollOffset - 1 ? 0 : this.spacing;
        p3.m_2 layoutDirection = layoutState.q.getLayoutDirection();
        g0.v_2 placement = owner.placementState;
        boolean reverse = this.reverse;
        s1.c_2 crossSpacing = this.crossAxisSpacing;
        s1.h_2 provider = this.itemProvider;
        int measure = this.measureState;
        int mainSize = this.mainAxisSize;
        long crossSize = this.crossAxisSize;
        return new LazyItemInfo(index, list, reverse, crossSpacing, provider, layoutDirection, measure, mainSize, gap, crossSize, key, contentType, placement, constraints);
    }
}
