/*
 * Captures the arguments of a header composable. When the Compose runtime invokes it with a
 * Composer, it draws ForecastEntry.showHeader with those arguments and a plain Modifier.
 */
package app.category;

import java.util.ArrayList;

import kotlin.Unit;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class HeaderLambda implements Function2 {
    public final ArrayList entries;
    public final String title;
    public final String subtitle;
    public final Function1 onSelect;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public HeaderLambda(ArrayList entries, String title, String subtitle, Function1 onSelect, float size, int changedFlags, int defaultFlags) {
        this.entries = entries;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing in 1 sets the low bit of the stored mask, the bit this package reads as the force
        // flag; for example, changedFlags 6 becomes 7. flagsArg is not used, and defaultFlags
        // passes through unchanged.
        int flags = ComposeStates.updateChangedFlags(changedFlags | 1);
        ForecastEntry.showHeader(entries, title, subtitle, onSelect, Modifier.Companion, size, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
