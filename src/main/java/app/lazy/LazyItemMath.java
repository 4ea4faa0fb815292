package app.lazy;

import java.util.List;

import y.b2_2;

public final class LazyItemMath {
    public int count;
    public boolean flag;
    public int total;
    public float amount;
    public Object value;

    /**
     * Neighbouring index: the chosen item's index plus one when forward, minus one otherwise. For
     * example, index 7 gives 8 forward and 6 backward.
     */
    public static int adjacentIndex(f0.m_2 items, boolean forward) {
        if (forward) return ((f0.n_2) fb.l_2.A0((List) items.m)).a + 1;
        return ((f0.n_2) fb.l_2.s0((List) items.m)).a - 1;
    }

    public static int adjacentSpanIndex(LazySpans spans, boolean forward) {
        if (forward) return ((LazyItemInfo) fb.l_2.A0((List) spans.visibleItems)).index + 1;
        return ((LazyItemInfo) fb.l_2.s0((List) spans.visibleItems)).index - 1;
    }

    public static int adjacentOffset(f0.m_2 items, boolean forward) {
        if (forward) {
            f0.n_2 last = (f0.n_2) fb.l_2.A0((List) items.m);
            // Vertical orientation reads p and any other orientation reads q, before stepping by
            // one.
            return (items.q == b2_2.Vertical ? last.p : last.q) + 1;
        }
        f0.n_2 first = (f0.n_2) fb.l_2.s0((List) items.m);
        return (items.q == b2_2.Vertical ? first.p : first.q) - 1;
    }
}
