package app.lazy;

import app.layout.t1_2;

import y.g1_2;

/**
 * Captures every argument of l6.x_2.b so the call can be invoked again with the composer passed
 * in.
 */
public final class LazyStateInvoker implements sb.f {
    public final s1.q_2 modifier;
    public final LazyState owner;
    public final t1_2 policy;
    public final boolean flag1;
    public final g1_2 state;
    public final boolean flag2;
    public final w.i_2 provider;
    public final s1.c_2 alignment;
    public final c0.g_2 state2;
    public final s1.h_2 state3;
    public final c0.e state4;
    public final sb.d_2 callback;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    public LazyStateInvoker(s1.q_2 modifier, LazyState owner, t1_2 policy, boolean flag1, g1_2 state, boolean flag2, w.i_2 provider, s1.c_2 alignment, c0.g_2 state2, s1.h_2 state3, c0.e state4, sb.d_2 callback, int changed, int changedExtra, int defaults) {
        this.modifier = modifier;
        this.owner = owner;
        this.policy = policy;
        this.flag1 = flag1;
        this.state = state;
        this.flag2 = flag2;
        this.provider = provider;
        this.alignment = alignment;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.callback = callback;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        c1.m_2 composer = (c1.m_2)o;
        // Only the first change mask gets its low bit set. changedExtra goes through F without it.
        int changed = c1.s_2.F(this.changed | 1);
        int changedExtra = c1.s_2.F(this.changedExtra);
        l6.x_2.b(this.modifier, this.owner, this.policy, this.flag1, this.state, this.flag2, this.provider, this.alignment, this.state2, this.state3, this.state4, this.callback, composer, changed, changedExtra, this.defaults);
        return eb.a0_2.a;
    }
}
