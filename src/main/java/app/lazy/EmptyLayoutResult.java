package app.lazy;

import java.util.Map;

import q2.q0_2;

/**
 * Zero-width placeholder result whose c() does nothing, used in LazyDefaults.EMPTY_RESULT.
 */
public final class EmptyLayoutResult implements q0_2 {
    @Override
    public final Map b() {
        return fb.t_2.p;
    }

    @Override
    public final void c() {}

    @Override
    public final int d() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
