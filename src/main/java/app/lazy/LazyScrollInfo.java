package app.lazy;

import g0.t0_2;
import g0.x0_2;

import y.b2_2;

public final class LazyScrollInfo implements t0_2 {
    public final LazyState owner;
    public final boolean reversed;
    public final c1.b0_2 cachedSize;

    public LazyScrollInfo(LazyState owner, boolean reversed) {
        this.owner = owner;
        this.reversed = reversed;
        // The kind-0 LazyItemCount is wrapped once so that f() reads the item count through
        // cachedSize.
        this.cachedSize = c1.s_2.p(new LazyItemCount(owner, 0));
    }

    @Override
    public final int a() {
        LazyState state = this.owner;
        // viewportSize packs two ints into one long. Vertical takes the low 32 bits, and any other
        // orientation takes the high 32.
        return (int)(state.getLayoutInfo().orientation == b2_2.Vertical ? state.getLayoutInfo().viewportSize() & 0xFFFFFFFFL : state.getLayoutInfo().viewportSize() >> 32);
    }

    @Override
    public final float b() {
        LazyState state = this.owner;
        // Example: index 3 and offset 20 give 3*500+20 = 1520.
        return (float)(state.lazyState.indexState.g() * 500 + state.lazyState.offsetState.g());
    }

    @Override
    public final Object c(int i, x0_2 continuation) {
        Object o = LazyState.scrollToItem(this.owner, i, continuation);
        // The suspension marker is passed straight back so the caller suspends; otherwise this
        // completes with unit.
        if (o == jb.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return eb.a0_2.a;
    }

    @Override
    public final int d() {
        LazyState state = this.owner;
        return -state.getLayoutInfo().viewportStartOffset + state.getLayoutInfo().afterContentPadding;
    }

    @Override
    public final float e() {
        LazyState state = this.owner;
        int index = state.lazyState.indexState.g();
        int offset = state.lazyState.offsetState.g();
        // When state.c() holds, 100 is added to the b() value, so index 3 and offset 20 give 1620.
        if (state.c()) {
            return (float)(index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final a3.d_2 f() {
        boolean reversed = this.reversed;
        c1.b0_2 size = this.cachedSize;
        // Reversed swaps the pair to (count, 1) instead of (1, count).
        if (reversed) {
            return new a3.d_2(((Number)size.getValue()).intValue(), 1);
        }
        return new a3.d_2(1, ((Number)size.getValue()).intValue());
    }
}
