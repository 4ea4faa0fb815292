package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Bridge for foundation-layout {@code BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)} (R8 renamed it)
 * and {@code a}, the content-less {@code Box(modifier)}.
 */
public final class o_2 {
    private o_2() {}

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
