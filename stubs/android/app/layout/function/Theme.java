// Bridge for R8's invented-package holder of material3's ButtonDefaults as the holding price sheet's save button
// (app/category/SectionActions.java) reads it: defaultPadding = ButtonDefaults.ContentPadding, createColors =
// ButtonDefaults.buttonColors (both as z0.u_2 holds them).
package app.layout.function;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

public final class Theme {
    private Theme() {}

    public static final PaddingValues defaultPadding = z0.u_2.a;

    public static ButtonColors createColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int defaults) {
        return z0.u_2.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults);
    }

    /** {@code styleOf}: the same button colours, as the delete dialog's confirm button (app/category/ActionButtonLambda.java) reads them. */
    public static ButtonColors styleOf(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int defaults) {
        return createColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults);
    }
}
