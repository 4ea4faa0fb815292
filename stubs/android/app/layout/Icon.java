package app.layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Bridge: {@code Icon.draw(modifier, composer, changed)} is foundation-layout's content-less {@code Box(modifier)}. */
public final class Icon {
    private Icon() {}

    public static void draw(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
