/*
 * Captures the arguments of an item list composable and replays them into ForecastEntry.show, with
 * a plain Modifier, each time the runtime invokes it with a Composer.
 */
package app.category;

import java.util.List;

import kotlin.Unit;
import app.coroutine.ComposeStates;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ItemListLambda implements Function2 {
    public final List items;
    public final long color;
    public final float size;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public ItemListLambda(List items, long color, float size, Function1 onSelect, int changedFlags, int defaultFlags) {
        this.items = items;
        this.color = color;
        this.size = size;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Sets the low bit on the saved mask before passing it on, so 4 becomes 5. defaultFlags
        // goes through unchanged and the incoming flags are not read.
        int flags = ComposeStates.updateChangedFlags(changedFlags | 1);
        ForecastEntry.show(items, color, Modifier.Companion, size, onSelect, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
