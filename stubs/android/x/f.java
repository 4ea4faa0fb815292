package x;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Bridge for R8's {@code x.f.c}: foundation's internal {@code ContextMenuItem(label, enabled, colors, modifier,
 * leadingIcon, onClick)} (ContextMenuUiKt), whose restart lambda is app/ui/DeferredContent.java branch 2.
 */
public final class f {
    private f() {}

    public static void c(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 leadingIcon,
            Function0 onClick, Composer composer, int changed) {
        ContextMenuUiKt.ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick, composer, changed, 0);
    }
}
