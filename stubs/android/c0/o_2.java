package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Bridge for foundation-layout {@code BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)} (R8 renamed it). */
public final class o_2 {
    private o_2() {}

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
