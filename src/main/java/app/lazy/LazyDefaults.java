package app.lazy;

import app.coroutine.l0_2;

import y.b2_2;

public abstract class LazyDefaults {
    public static final LazySpans EMPTY_RESULT = new LazySpans(null, 0, false, 0.0f, new EmptyLayoutResult(), 0.0f, false, dc.x_2.a(ib.i_2.p), n5.y_2.c(), p3.b_2.b(0, 0, 0, 0, 15), fb.s_2.p, 0, 0, 0, b2_2.Vertical, 0, 0);

    public static final LazyState rememberState(int index, c1.m_2 composer, int flags) {
        // Bit 0 of flags means index was omitted, so it defaults to 0.
        if ((flags & 1) != 0) {
            index = 0;
        }
        Object[] keys = new Object[0];
        t0.m_2 saver = LazyState.SAVER;
        // The factory is recreated when index changes or the slot still holds c1.l_2.a; otherwise
        // the stored one is reused.
        boolean changed = ((l0_2) composer).e(index) | ((l0_2) composer).e(0);
        Object o = ((l0_2) composer).Q();
        if (changed || o == c1.l_2.a) {
            o = new LazyStateFactory(index, 0);
            ((l0_2) composer).l0(o);
        }
        return (LazyState) p1.l_2.d(keys, saver, (sb.a_2) o, composer, 0);
    }
}
