package app.lazy;

import app.coroutine.m1_2;

public final class LazyStateFactory implements sb.a_2 {
    public final int kind;
    public final int index;

    public LazyStateFactory(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a LazyState, kind 1 an f0.y_2, and any other kind an m1_2, each seeded
        // with index.
        switch (kind) {
            case 0:
                return new LazyState(index, 0);
            case 1:
                return new f0.y_2(index, 0);
            default:
                return new m1_2(index);
        }
    }
}
