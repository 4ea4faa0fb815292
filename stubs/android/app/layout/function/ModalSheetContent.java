package app.layout.function;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Bridge: {@code ModalSheetContent.divider(m, thickness, color, composer, changed, defaults)} is material3's HorizontalDivider (as {@code z0.p6_2.d}). */
public final class ModalSheetContent {
    private ModalSheetContent() {}

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        z0.p6_2.d(modifier, thickness, color, composer, changed, defaults);
    }
}
