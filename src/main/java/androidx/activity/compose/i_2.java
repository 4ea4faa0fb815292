package androidx.activity.compose;

import app.coroutine.m_2;

public final class i_2 implements sb.f {
    public final int p;
    public final sb.a_2 q;
    public final int r;

    public i_2(sb.a_2 predicate, int flags, int kind) {
        p = kind;
        q = predicate;
        r = flags;
    }

    /**
     * Both kinds pass the same predicate, stored flags and composer. Only kind 0 reaches c;
     * everything else goes to d.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.p;
        m_2 composer = (m_2) obj;
        int flags = (Integer) obj2;
        switch (kind) {
            case 0:
                return ReportDrawnKt.c(this.q, this.r, composer, flags);
            default:
                return ReportDrawnKt.d(this.q, this.r, composer, flags);
        }
    }
}
