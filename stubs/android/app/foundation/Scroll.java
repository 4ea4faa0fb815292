package app.foundation;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Bridge: {@code Scroll.background(m, color, shape)} Modifier.background, {@code scroll(m, state, enabled)}
 * Modifier.verticalScroll and {@code rememberState(composer)} rememberScrollState() (the same as {@code w.n_2}).
 */
public final class Scroll {
    private Scroll() {}

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return w.n_2.f(modifier, color, shape);
    }

    public static Modifier scroll(Modifier modifier, ScrollState state, boolean enabled) {
        return w.n_2.r(modifier, state, enabled);
    }

    public static ScrollState rememberState(Composer composer) {
        return w.n_2.q(composer);
    }
}
