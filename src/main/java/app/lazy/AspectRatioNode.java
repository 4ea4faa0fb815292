package app.lazy;

import app.ui.x1_2;

import app.coroutine.m1_2;
import app.coroutine.z2_2;

import q2.d1_2;
import q2.o0_2;
import q2.q0_2;
import q2.r0_2;

public final class AspectRatioNode extends s1.p_2 implements s2.w_2 {
    public float ratio;
    public m1_2 ratioState;

    @Override
    public final q0_2 c(r0_2 scope, o0_2 measurable, long l) {
        z2_2 state = this.ratioState;
        int round;
        // A null state or Integer.MAX_VALUE means no ratio width, so width falls back to the
        // incoming constraints.
        if ((state != null) && ((Number)state.getValue()).intValue() != Integer.MAX_VALUE) {
            // Example: a state of 200 with ratio 0.5 gives 100, used as both minimum and maximum
            // width.
            round = Math.round(((Number)state.getValue()).floatValue() * this.ratio);
        } else {
            round = Integer.MAX_VALUE;
        }
        int minWidth = round != Integer.MAX_VALUE ? round : p3.a_2.j(l);
        int minHeight = p3.a_2.i(l);
        d1_2 placeable = measurable.H(p3.b_2.a(minWidth, round == Integer.MAX_VALUE ? p3.a_2.h(l) : round, minHeight, p3.a_2.g(l)));
        return scope.B0(placeable.p, placeable.q, fb.t_2.p, new x1_2(placeable, 6));
    }
}
