/*
 * Measures a single child so that its width is the value in ratioState times ratio, rounded, while
 * the height bounds pass through from the incoming constraints. When ratioState is null or holds
 * Integer.MAX_VALUE, the incoming width bounds are used unchanged.
 */
package app.lazy;

import app.ui.x1_2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import p3.ConstraintsBridge;

public final class AspectRatioNode extends androidx.compose.ui.Modifier.Node implements s2.w_2 {
    public float ratio;
    public MutableIntState ratioState;

    @Override
    public final MeasureResult c(MeasureScope scope, Measurable measurable, long l) {
        State state = this.ratioState;
        int round;
        // Integer.MAX_VALUE in the state marks "no width" and is never multiplied. For example, a
        // state of 200 with ratio 0.5 gives round = 100.
        if ((state != null) && ((Number)state.getValue()).intValue() != Integer.MAX_VALUE) {
            round = Math.round(((Number)state.getValue()).floatValue() * this.ratio);
        } else {
            round = Integer.MAX_VALUE;
        }
        int minWidth = round != Integer.MAX_VALUE ? round : ConstraintsBridge.minWidth(l);
        int minHeight = ConstraintsBridge.minHeight(l);
        // A fixed width sets both min and max width to round, so the child gets exactly that
        // width. The layout then takes the child's measured size.
        Placeable placeable = ConstraintsBridge.measure(measurable, ConstraintsBridge.of(minWidth, round == Integer.MAX_VALUE ? ConstraintsBridge.maxWidth(l) : round, minHeight, ConstraintsBridge.maxHeight(l)));
        return scope.layout(placeable.getWidth(), placeable.getHeight(), (java.util.Map) fb.t_2.p, new x1_2(placeable, 6));
    }
}
