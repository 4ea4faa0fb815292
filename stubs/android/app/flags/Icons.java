package app.flags;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/**
 * Bridge: the invented name {@code Icons.draw(offsetProvider, referencePoint, content, composer, changed)} of
 * foundation's internal {@code HandlePopup} (AndroidSelectionHandles), as app/ui/screens/SizeConstants.java calls it.
 */
public final class Icons {
    private Icons() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void draw(OffsetProvider provider, Alignment referencePoint, Function2 content, Composer composer, int changed) {
        AndroidSelectionHandles_androidKt.HandlePopup(provider, referencePoint, content, composer, changed);
    }
}
