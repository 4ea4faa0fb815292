package app.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;

/**
 * Bridge: {@code ModifierUtils.draw(modifier, block)} is Compose UI's Modifier.drawWithCache and
 * {@code clip(modifier, shape)} Modifier.clip, as app/ui/screens/{SizeConstants,ComposeLambda}.java call them.
 */
public final class ModifierUtils {
    private ModifierUtils() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier draw(Modifier modifier, Function1 onBuildDrawCache) {
        return DrawModifierKt.drawWithCache(modifier, onBuildDrawCache);
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
