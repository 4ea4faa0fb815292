package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Bridge for foundation-layout {@code BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)} (R8 renamed it)
 * and {@code a}, the content-less {@code Box(modifier)}; {@code b} is Box's private {@code placeInBox(scope, placeable,
 * measurable, layoutDirection, boxWidth, boxHeight, alignment)}, reached by reflection (its exceptions pass through).
 */
public final class o_2 {
    private o_2() {}

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Unlike a direct call to placeInBox, a checked exception it throws reaches the caller wrapped
     * in IllegalStateException, as does any failure to find or invoke the method; runtime
     * exceptions and errors pass through unchanged.
     */
    public static void b(androidx.compose.ui.layout.Placeable.PlacementScope scope, androidx.compose.ui.layout.Placeable placeable,
            androidx.compose.ui.layout.Measurable measurable, androidx.compose.ui.unit.LayoutDirection layoutDirection,
            int boxWidth, int boxHeight, Alignment alignment) {
        try {
            java.lang.reflect.Method method = BoxKt.class.getDeclaredMethod("placeInBox",
                    androidx.compose.ui.layout.Placeable.PlacementScope.class, androidx.compose.ui.layout.Placeable.class,
                    androidx.compose.ui.layout.Measurable.class, androidx.compose.ui.unit.LayoutDirection.class,
                    int.class, int.class, Alignment.class);
            method.setAccessible(true);
            method.invoke(null, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
