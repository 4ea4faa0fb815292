package androidx.activity.compose;

import app.coroutine.m_2;

/**
 * Kind 0 forwards to the back handler and needs t to be an a_2. Any other kind uses the predictive
 * handler and needs an f.
 */
public final class e implements sb.f {
    public final int p;
    public final boolean q;
    public final eb.e t;
    public final int r;
    public final int s;

    public e(boolean enabled, eb.e handler, int firstFlags, int secondFlags, int kind) {
        p = kind;
        q = enabled;
        t = handler;
        r = firstFlags;
        s = secondFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.p) {
            case 0:
                m_2 composer = (m_2) obj;
                int flags = (Integer) obj2;
                return BackHandlerKt.a(this.q, (sb.a_2) this.t, this.r, this.s, composer, flags);
            default:
                m_2 composer2 = (m_2) obj;
                int flags2 = (Integer) obj2;
                return PredictiveBackHandlerKt.b(this.q, (sb.f) this.t, this.r, this.s, composer2, flags2);
        }
    }
}
