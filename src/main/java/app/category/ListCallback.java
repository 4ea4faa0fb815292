/*
 * Replays a ForecastEntry.renderList call with a captured list, colour, modifier, weight and click
 * callback. The stored flags get bit 1 ORed in before updateChangedFlags, and changed is passed
 * through as given.
 */
package app.category;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.coroutine.ComposeStates;

public final class ListCallback implements Function2 {
    public final List items;
    public final long color;
    public final Modifier modifier;
    public final float weight;
    public final Function1 onClick;
    public final int flags;
    public final int changed;

    /**
     * The arguments are stored as given; invoke forwards them unchanged to the list renderer.
     */
    public ListCallback(List items, long color, Modifier modifier, float weight, Function1 onClick, int flags, int changed) {
        this.items = items;
        this.color = color;
        this.modifier = modifier;
        this.weight = weight;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored flags 6 become 7 before updateChangedFlags.
        int changedFlags = ComposeStates.updateChangedFlags(flags | 1);
        ForecastEntry.renderList(items, color, modifier, weight, onClick, composer, changedFlags, changed);
        return Unit.INSTANCE;
    }
}
