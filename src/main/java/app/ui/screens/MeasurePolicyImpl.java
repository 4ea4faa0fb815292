/*
 * A stateless layout policy that ignores its children and sizes the layout to the width and height
 * ConstraintsUtil reads from the constraints. It places through the shared PLACER with no
 * alignment lines.
 */
package app.ui.screens;

import app.collections.EmptyMap;
import app.constraints.ConstraintsUtil;
import app.measure.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import app.placement.Placer;

import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {

    public static final MeasurePolicyImpl INSTANCE = new MeasurePolicyImpl();
    @Override
    public final MeasureResult measure(MeasureScope $this$Layout, List list, long constraints) {
        int width = ConstraintsUtil.width(constraints);
        int height = ConstraintsUtil.height(constraints);
        Placer place = MeasurePolicyImpl.PLACER;
        return $this$Layout.layout(width, height, EmptyMap.EMPTY, place);
    }

    /**
     * Initialised after INSTANCE, but measure reads it only at call time, after class
     * initialisation has finished.
     */
    public static final Placer PLACER = new Placer(26);
}
