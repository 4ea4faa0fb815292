package app.lazy;

import app.layout.t1_2;

import k6.k0_2;

import y.g1_2;

import app.layout.function.p6_2;

import z1.n0_2;

/**
 * One invoker class serves three composables, chosen by kind. Fields are typed Object so each kind
 * can cast the same slots to its own types.
 */
public final class LazyLayoutInvoker implements sb.f {
    public final int kind;
    public final s1.q_2 modifier;
    public final Object state;
    public final t1_2 padding;
    public final Object arrangement;
    public final Object alignment;
    public final Object behavior;
    public final boolean flag;
    public final Object interaction;
    public final eb.e content;
    public final int changed;
    public final int defaults;

    public LazyLayoutInvoker(s1.q_2 modifier, LazyState state, t1_2 padding, Object arrangement, Object alignment, g1_2 behavior, boolean flag, w.i_2 interaction, sb.d_2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.flag = flag;
        this.interaction = interaction;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This constructor always sets kind 2. It stores action in state, input in arrangement, look
     * in alignment, colors in behavior and source in interaction.
     */
    public LazyLayoutInvoker(sb.a_2 action, s1.q_2 modifier, boolean flag, n0_2 input, z0.t_2 look, z0.x_2 colors, w.v_2 source, t1_2 padding, sb.g_2 content, int changed, int defaults) {
        kind = 2;
        this.state = action;
        this.modifier = modifier;
        this.flag = flag;
        this.arrangement = input;
        this.alignment = look;
        this.behavior = colors;
        this.interaction = source;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0 and 1 cast arrangement and alignment to different types. A kind that doesn't
        // match the constructor used throws ClassCastException.
        switch (kind) {
            case 0: {
                LazyState lazyState = (LazyState)this.state;
                c0.e arrangement = (c0.e)this.arrangement;
                s1.h_2 alignment = (s1.h_2)this.alignment;
                g1_2 behavior = (g1_2)this.behavior;
                w.i_2 interaction = (w.i_2)this.interaction;
                sb.d_2 content = (sb.d_2)this.content;
                c1.m_2 composer = (c1.m_2)o;
                // The low bit of the stored change mask is always set before it goes through F.
                int changed = c1.s_2.F(this.changed | 1);
                k0_2.g(modifier, lazyState, padding, arrangement, alignment, behavior, flag, interaction, content, composer, changed, this.defaults);
                break;
            }
            case 1: {
                LazyState lazyState = (LazyState)this.state;
                c0.g_2 arrangement = (c0.g_2)this.arrangement;
                s1.c_2 alignment = (s1.c_2)this.alignment;
                g1_2 behavior = (g1_2)this.behavior;
                w.i_2 interaction = (w.i_2)this.interaction;
                sb.d_2 content = (sb.d_2)this.content;
                c1.m_2 composer = (c1.m_2)o;
                int changed = c1.s_2.F(this.changed | 1);
                k0_2.f(modifier, lazyState, padding, arrangement, alignment, behavior, flag, interaction, content, composer, changed, this.defaults);
                break;
            }
            // Every kind other than 0 and 1 lands here, so the second constructor's slot mapping
            // must match these casts.
            default: {
                sb.a_2 action = (sb.a_2)this.state;
                n0_2 input = (n0_2)this.arrangement;
                z0.t_2 look = (z0.t_2)this.alignment;
                z0.x_2 colors = (z0.x_2)this.behavior;
                w.v_2 source = (w.v_2)this.interaction;
                sb.g_2 content = (sb.g_2)this.content;
                c1.m_2 composer = (c1.m_2)o;
                int changed = c1.s_2.F(this.changed | 1);
                p6_2.b(action, this.modifier, this.flag, input, look, colors, source, this.padding, content, composer, changed, this.defaults);
                break;
            }
        }
        // Returns the same unit value for every kind, and the second argument is never read.
        return eb.a0_2.a;
    }
}
