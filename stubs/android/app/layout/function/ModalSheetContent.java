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

    /** {@code show} with TextButton's border and contentPadding slots as well (app/category/ActionButtonLambda.java): both left at their defaults. */
    public static void show(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object border, Object contentPadding, Object content, Composer composer,
            int changed, int defaults) {
        show(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    public static void showSheet(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object border, androidx.compose.foundation.layout.PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        z0.p6_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }

    /** {@code present}: material3 Button with R8's border and contentPadding dropped (their mask bits keep the defaults) (the debt form's Save). */
    public static void present(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object content, Composer composer, int changed, int defaults) {
        showSheet(onClick, modifier, enabled, shape, colors, elevation, null, null, content, composer, changed, defaults);
    }

    /** {@code button(...)}: material3 TextButton as {@code z0.p6_2.j} (app/category/ComposeContentLambda.kt's dismiss buttons). */
    public static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, Object elevation, Object content, Composer composer, int changed, int defaults) {
        z0.p6_2.j(onClick, modifier, enabled, shape, colors, elevation, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }

    /** {@code iconButton(...)}: material3 IconButton as {@code z0.p6_2.e} (app/category/ComposeContentLambda.kt's clear icons). */
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        z0.p6_2.e(onClick, modifier, enabled, colors, interactionSource, (kotlin.jvm.functions.Function2) content, composer, changed, defaults);
    }

    /** {@code contentColor(selectedColor, composer)}: material3 RadioButtonDefaults.colors(selectedColor) ({@code z0.p6_2.l}), as
     * app/category/CategoryReassignLambda.java's radio buttons take it. */
    public static androidx.compose.material3.RadioButtonColors contentColor(long selectedColor, Composer composer) {
        return z0.p6_2.l(selectedColor, composer);
    }
}
