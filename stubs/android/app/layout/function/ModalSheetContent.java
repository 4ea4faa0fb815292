package app.layout.function;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Bridge: {@code ModalSheetContent.divider(m, thickness, color, composer, changed, defaults)} is material3's HorizontalDivider (as {@code z0.p6_2.d});
 * {@code show} is TextButton and {@code showSheet} Button in R8's shapes (as {@code z0.p6_2.j} and {@code z0.p6_2.b}).
 */
public final class ModalSheetContent {
    private ModalSheetContent() {}

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        z0.p6_2.d(modifier, thickness, color, composer, changed, defaults);
    }

    public static void show(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object content, Composer composer, int changed, int defaults) {
        z0.p6_2.j(onClick, modifier, enabled, shape, colors, elevation, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }

    public static void showSheet(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object border, androidx.compose.foundation.layout.PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        z0.p6_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }

    /** {@code show} with Button's twelve arguments (the budget form's Save, app/category/ResultLauncherLambda.java): {@link #showSheet}. */
    public static void show(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object border, androidx.compose.foundation.layout.PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        showSheet(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults);
    }

    /** {@code present}: material3 Button with R8's border and contentPadding dropped (their mask bits keep the defaults) (the debt form's Save). */
    public static void present(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object content, Composer composer, int changed, int defaults) {
        showSheet(onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, changed, defaults);
    }
}
