package app.layout.function;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Bridge for R8's {@code g4_2.b}: material3's internal {@code DropdownMenuItemContent(text, onClick, modifier,
 * leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource)} (MenuKt), R8 having dropped the icons
 * and the interaction source (app/ui/DeferredContent.java branch 5).
 */
public final class g4_2 {
    private g4_2() {}

    public static void b(Function2 text, Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            MenuItemColors colors, PaddingValues contentPadding, Composer composer, int changed) {
        MenuKt.DropdownMenuItemContent(text, onClick, modifier, null, null, enabled, colors, contentPadding, null, composer, changed);
    }
}
