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

    /** The edit sheet's names: {@code rememberScroll} rememberScrollState(), the vertical and horizontal scrolls, a 1-dp border. */
    public static ScrollState rememberScroll(Composer composer) {
        return w.n_2.q(composer);
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean isVertical) {
        return w.n_2.r(modifier, state, isVertical);
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state) {
        return w.n_2.r(modifier, state, false);
    }

    public static androidx.compose.foundation.BorderStroke border(float width, long color) {
        return w.n_2.a(width, color);
    }

    public static ScrollState rememberState(Composer composer) {
        return w.n_2.q(composer);
    }
}
